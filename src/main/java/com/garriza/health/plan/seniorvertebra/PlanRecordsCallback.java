/*
 * Forwards a plan records reply to SeniorPlanDetailActivity after closing its progress indicator.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanRecordsCallback implements AckCallback
{
    final SeniorPlanDetailActivity activity;

    PlanRecordsCallback(SeniorPlanDetailActivity activity)
    {
        this.activity = activity;
    }

    public void handleRecords(GetSeniorPlanRecordsAck getSeniorPlanRecordsAck)
    {
        activity.dismissProgress();
        // The reply is passed on with no null or result-code check and without going through the
        // main handler, so onRecordsLoaded gets it unchanged on the delivering thread.
        activity.onRecordsLoaded(getSeniorPlanRecordsAck);
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handleRecords((GetSeniorPlanRecordsAck) ackMsg);
    }
}
