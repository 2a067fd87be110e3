/*
 * Send callback that logs a Umeng event and opens the moments screen for this sub-scheme only when
 * tiebaId is non-zero. In both cases it then sends message 1 to the activity's handler, which
 * DismissDialogHandler treats as a request to dismiss the completed popup.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.health.moments.MomentsActivity;
import com.garriza.health.plan.seniorvertebra.popup.SendListener;
import com.umeng.analytics.MobclickAgent;

class ShareMomentsListener implements SendListener {
    final SeniorPlanDetailActivity activity;
    ShareMomentsListener(SeniorPlanDetailActivity a){
        this.activity=a;
    }
    @Override
    public void onSend() {
        MobclickAgent.onEvent(activity, "click_199");

        if (0 != activity.tiebaId) {
            MomentsActivity.startWithMomentId(activity, 3, activity.subSchemeId, activity.tiebaId);
        }
        activity.handler.sendEmptyMessage(1);
    }
}
