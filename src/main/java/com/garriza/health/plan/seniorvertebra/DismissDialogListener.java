/*
 * Close callback for the detail activity's completion popup: it dismisses the popup only if it
 * exists and is showing, and only then logs a Umeng event, so closing a hidden popup records
 * nothing.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.health.plan.seniorvertebra.popup.CloseListener;
import com.umeng.analytics.MobclickAgent;

class DismissDialogListener implements CloseListener {
    final SeniorPlanDetailActivity activity;
    DismissDialogListener(SeniorPlanDetailActivity a) {
        this.activity=a;
    }

    @Override
    public void onClose() {
        if (activity.completedPopup != null&&activity.completedPopup.isShowing()) {
            activity.completedPopup.dismiss();
            MobclickAgent.onEvent(activity, "click_198");
        }
    }
}
