/*
 * Receives the start-or-quit reply for SeniorPlanDetailActivity. Progress is hidden first. Recode
 * 1 posts RefreshAfterStartTask, which raises the subscribed count and reloads the top info on the
 * main thread. Any other code shows the server message as a toast, and a null reply ends there.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanStartOrQuitCallback implements AckCallback {

    final SeniorPlanDetailActivity activity;
    PlanStartOrQuitCallback(SeniorPlanDetailActivity a) {
        this.activity = a;
    }

    public void handlePlanStartResult(PlanStartOrQuitAck ack) {
        activity.dismissProgress();

        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new RefreshAfterStartTask(this));
            }
            else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(final AckMsg msg) {
        handlePlanStartResult((PlanStartOrQuitAck)msg);
    }
}
