/*
 * Runnable that, when run, posts a ReloadPlanTask to the same main handler, so showPlan runs one
 * message later; it keeps the list callback and its reply for that task to read.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;

class PlanListReadyTask implements Runnable {
    final GetSeniorPlanListCallback owner;
    final GetSeniorPlanListAck ack;
    PlanListReadyTask(GetSeniorPlanListCallback a, GetSeniorPlanListAck b) {
        this.owner = a;
        this.ack = b;
    }

    @Override
    public void run() {
        BaseApp.getInstance().getMainHandler().post(new ReloadPlanTask(PlanListReadyTask.this));
    }
}
