/*
 * Handles taps on the rows of a MenuPopupWindow opened from SeniorPlanDetailActivity, choosing the
 * action by row position. Row 0 opens the calendar page in CordovaBrowserActivity. Row 1 reopens
 * the quiz result screen, row 2 shows the exit dialog and row 3 only closes the menu; every row
 * dismisses the popup.
 */
package com.garriza.health.plan.seniorvertebra;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.plan.widget.MenuPopupWindow;
import com.umeng.analytics.MobclickAgent;

class PlanDetailItemClickListener implements AdapterView.OnItemClickListener
{
    final SeniorPlanDetailActivity activity;
    final MenuPopupWindow dialog;
    PlanDetailItemClickListener(SeniorPlanDetailActivity activity, MenuPopupWindow dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions outside 0 to 3 match no case and leave the popup open.
        switch (position)
        {
            case 0:
                Intent calIntent = new Intent(activity, CordovaBrowserActivity.class);
                // The address is CALENDAR_URL plus the sub-scheme as a query parameter; for
                // example, subSchemeId 12 gives CALENDAR_URL?subSchemeId=12.
                calIntent.putExtra("URL", SeniorPlanDetailActivity.CALENDAR_URL + "?subSchemeId=" + activity.subSchemeId);
                activity.startActivity(calIntent);
                MobclickAgent.onEvent(activity, "click_194");
                dialog.dismiss();
                break;
            case 1:
                MobclickAgent.onEvent(activity, "click_195");
                QuizResultActivity.start(activity, activity.parentSchemeId, 1);
                dialog.dismiss();
                break;
            case 2:
                activity.showExitDialog();
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
        }
    }
}
