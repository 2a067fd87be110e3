/*
 * Handles the senior-plan info reply for the vertebra list: it hides loading, posts the list to
 * the main handler on code 1, toasts the server message otherwise, and ignores a null reply.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class SeniorPlanInfoListener implements AckCallback {

    final PlanVertebraListActivity activity;

    SeniorPlanInfoListener(PlanVertebraListActivity activity) {
        this.activity = activity;
    }

    public void handleSeniorPlanInfo(SeniorPlanInfoAck ack) {
        // Hidden before the reply is checked, so loading ends on every outcome.
        activity.dismissLoading();
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new SeniorPlanInfoRunnable(this, ack));
            } else {
                // 失败
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleSeniorPlanInfo((SeniorPlanInfoAck) ackMsg);
    }
}
