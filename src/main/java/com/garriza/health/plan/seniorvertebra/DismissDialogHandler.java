/*
 * Handler that dismisses the plan detail activity's completed popup when message 1 arrives, which
 * ShareMomentsListener sends after a share; other codes only reach the base handler.
 */
package com.garriza.health.plan.seniorvertebra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DismissDialogHandler extends Handler
{
    /**
     * Held weakly so queued messages do not keep a closed activity alive; get() returns null once
     * the activity is collected, and the null check in handleMessage covers that.
     */
    WeakReference<SeniorPlanDetailActivity>activityRef;
    DismissDialogHandler(SeniorPlanDetailActivity activity){
        this.activityRef=new WeakReference<SeniorPlanDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        SeniorPlanDetailActivity activity=activityRef.get();
        switch(message.what) {
            case  1:

                if (null != activity && null != activity.getCompletedPopup()) {
                    activity.getCompletedPopup().dismiss();
                }

                break;

            default:
                break;
        }
        super.handleMessage(message);
    }
}
