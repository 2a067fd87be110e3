/*
 * Receives the plan list reply for SeniorPlanFragment and carries the tested flag from
 * loadPlanList on to showPlan. Progress is hidden first. A null reply stops there. Recode 1 with
 * data posts PlanListReadyTask to the main handler, and recode 1 without data does nothing. Any
 * other code shows the server message as a toast.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.service.AckCallback;

class GetSeniorPlanListCallback implements AckCallback {
    final SeniorPlanFragment fragment;
    /**
     * Set when the request is made; it chooses the tested or the untested layout in showPlan.
     */
    final boolean isTested;

    GetSeniorPlanListCallback(SeniorPlanFragment a, boolean b) {
        this.fragment = a;
        this.isTested = b;
    }

    public void handlePlanListAck(GetSeniorPlanListAck ack) {
        fragment.homeActivity.dismissProgress();

        if (null == ack) {
            return;
        }

        if (1 == ack.getRecode()) {
            if (null != ack.data) {
                BaseApp.getInstance().getMainHandler().post(new PlanListReadyTask(this, ack));
            }
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(final AckMsg msg) {
        handlePlanListAck((GetSeniorPlanListAck)msg);
    }
}
