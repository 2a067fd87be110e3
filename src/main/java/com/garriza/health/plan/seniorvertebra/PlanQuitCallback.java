/*
 * Receives the reply to the quit request that dropPlan sends. Progress is hidden first. Recode 1
 * posts ReloadAfterQuitTask so the list reloads on the main thread, another code shows the server
 * message as a toast, and a null reply does nothing more.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;

class PlanQuitCallback implements AckCallback {

    final SeniorPlanFragment fragment;

    PlanQuitCallback(SeniorPlanFragment a) {
        this.fragment = a;
    }

    public void handleQuitResult(PlanStartOrQuitAck ack) {
        fragment.homeActivity.dismissProgress();

        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new ReloadAfterQuitTask(this));
            }
            else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(final AckMsg msg) {
        handleQuitResult((PlanStartOrQuitAck)msg);
    }
}
