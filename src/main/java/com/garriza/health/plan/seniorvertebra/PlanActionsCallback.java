/*
 * Receives the reply listing a senior plan's actions. When the result code is 1 and data is
 * present, PlanActionsPoster is posted to the main handler to hand that data to the detail
 * activity's adapter.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanActionsCallback implements AckCallback
{
    final SeniorPlanDetailActivity activity;
    PlanActionsCallback(SeniorPlanDetailActivity activity)
    {
        this.activity = activity;
    }

    public void handleActions(GetSeniorPlanActionsAck getSeniorPlanActionsAck)
    {
        // Progress closes before any check, so it goes away even for a null reply, a failure code
        // or missing data, none of which shows a message.
        activity.dismissProgress();
        if (getSeniorPlanActionsAck != null)
        {
            if (1 == getSeniorPlanActionsAck.getRecode())
            {
                if (getSeniorPlanActionsAck.data != null)
                    BaseApp.getInstance().getMainHandler().post(new PlanActionsPoster(this, getSeniorPlanActionsAck));
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handleActions((GetSeniorPlanActionsAck) ackMsg);
    }
}
