/*
 * Handles the top-info reply for SeniorPlanDetailActivity. The progress dialog is dismissed on
 * every call, even for a null reply. Code 1 with data posts a TopTask to the main thread, and any
 * other code shows the reply's message as a toast.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.service.AckCallback;

class TopAckCallback implements AckCallback {

    final SeniorPlanDetailActivity activity;

    TopAckCallback(final SeniorPlanDetailActivity activity) {
        this.activity = activity;
    }

    public void onTopAck(final GetSeniorPlanTopAck ack) {
        activity.dismissProgressDialog();

        if (ack != null) {
            if (1 == ack.getRecode()) {
                if (ack.data != null) {
                    BaseApp.getInstance().getMainHandler().post(new TopTask(this, ack));
                }
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        onTopAck((GetSeniorPlanTopAck) msg);
    }
}
