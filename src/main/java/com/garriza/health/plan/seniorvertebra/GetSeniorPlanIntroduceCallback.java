/*
 * Receives the plan introduction reply for SicknessActivity. Progress is hidden on every reply.
 * Only a non-null reply with recode 1 posts IntroduceReadyTask to the main handler, so the screen
 * is updated there; any other reply ends without a message.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceAck;
import com.garriza.healthSDK.service.AckCallback;

class GetSeniorPlanIntroduceCallback implements AckCallback {
    final SicknessActivity activity;
    GetSeniorPlanIntroduceCallback(SicknessActivity a) {
        this.activity = a;
    }

    public void handleIntroduceAck(GetSeniorPlanIntroduceAck ack) {
        activity.dismissProgress();

        if (ack != null && 1 == ack.getRecode()) {
            BaseApp.getInstance().getMainHandler().post(new IntroduceReadyTask(this,ack));
        }
    }

    @Override
    public void onMsg(final AckMsg msg) {
        // The cast expects the service to deliver a GetSeniorPlanIntroduceAck here; any other
        // AckMsg type throws ClassCastException.
        handleIntroduceAck((GetSeniorPlanIntroduceAck)msg);
    }
}
