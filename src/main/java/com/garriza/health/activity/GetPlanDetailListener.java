/*
 * Handles the plan-detail reply for the main plan screen, posting the detail data to the main
 * handler for display.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.service.AckCallback;

class GetPlanDetailListener implements AckCallback {

    final PlanMainActivity activity;

    GetPlanDetailListener(PlanMainActivity activity) {
        this.activity = activity;
    }

    public void handlePlanDetail(GetPlanDetailAck ack) {
        //获取计划详情
        if (ack != null && ack.getRecode() == 1 &&
                ack.getData() != null) {
            // Only a non-null reply with code 1 and data gets here; any other reply is dropped
            // silently, with no toast and no loading change.
            BaseApp.getInstance().getMainHandler().post(new ShowPlanDetailRunnable(this, ack));
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handlePlanDetail((GetPlanDetailAck) ackMsg);
    }
}
