/*
 * Handles the plan start-or-quit reply for SeniorPlanDetailActivity. A result code of 1 posts
 * PlanStartedRunnable to the main handler to update the screen. Any other code toasts the server
 * message, and a null reply only closes progress.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanStartOrQuitCallback2 implements AckCallback
{
    final SeniorPlanDetailActivity activity;
    PlanStartOrQuitCallback2(SeniorPlanDetailActivity activity)
    {
        this.activity = activity;
    }

    public void handlePlanStartOrQuit(PlanStartOrQuitAck planStartOrQuitAck)
    {
        activity.dismissProgress();
        if (planStartOrQuitAck != null)
        {
            if (1 == planStartOrQuitAck.getRecode())
            {
                BaseApp.getInstance().getMainHandler().post(new PlanStartedRunnable(this));
            }
            else
            {
                BaseApp.getInstance().showToast(planStartOrQuitAck.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handlePlanStartOrQuit((PlanStartOrQuitAck) ackMsg);
    }
}
