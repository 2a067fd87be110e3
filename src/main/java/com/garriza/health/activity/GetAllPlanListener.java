/*
 * Handles the all-plans reply for the plan list screen: on result code 1 it posts the list to the
 * main handler for display, otherwise it toasts the server message.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetAllPlanAck;
import com.garriza.healthSDK.service.AckCallback;

class GetAllPlanListener implements AckCallback {

    final PlanListActivity activity;

    GetAllPlanListener(PlanListActivity activity) {
        this.activity = activity;
    }

    public void handleAllPlans(GetAllPlanAck ack) {
        // Runs before the null check, so the loading indicator is hidden even when no reply
        // arrives.
        activity.dismissLoading();
        if (ack != null) {
            if (1 == ack.getRecode()) {
                // 全部计划
                BaseApp.getInstance().getMainHandler().post(new GetAllPlanRunnable(this, ack));
            } else {
                // 失败
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleAllPlans((GetAllPlanAck) ackMsg);
    }
}
