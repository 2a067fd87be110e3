/*
 * Click handler for a popup shown by HomeFragment: it opens PlanListActivity, logs an analytics
 * event, and then dismisses the popup.
 */
package com.garriza.health.feed;

import android.view.View;
import android.widget.PopupWindow;

import com.garriza.health.activity.PlanListActivity;
import com.umeng.analytics.MobclickAgent;

class PlanPopupClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final PopupWindow popup;

    PlanPopupClickListener(HomeFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        PlanListActivity.start(fragment.getActivity());
        MobclickAgent.onEvent(fragment.getActivity(), "event_1");
        // Dismissed last, after both calls that take fragment.getActivity() as their context.
        popup.dismiss();
    }
}
