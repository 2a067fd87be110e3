/*
 * Item handler for the more menu built in showMoreMenu, whose rows are retest, drop and cancel in
 * that order. Position 0 opens the quiz, 1 shows the drop dialog and 2 only closes the menu; all
 * three close the menu, and any other position is ignored.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;
import android.widget.AdapterView;

class PopupMenuItemListener implements AdapterView.OnItemClickListener {
    final SeniorPlanFragment fragment;
    PopupMenuItemListener(SeniorPlanFragment a) {
        this.fragment = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                QuizActivity.start(fragment.getActivity(), fragment.schemeId);
                fragment.moreMenu.dismiss();
                break;

            case 1:
                fragment.showDropDialog();
                fragment.moreMenu.dismiss();
                break;

            case 2:
                fragment.moreMenu.dismiss();
                break;

            default:
                break;
        }
    }
}
