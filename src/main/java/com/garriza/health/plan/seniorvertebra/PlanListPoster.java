/*
 * First posted step for a sub-plan list reply. When it runs it posts a PlanListDeliverer, so
 * showSubPlans runs on a later main-handler message.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;

class PlanListPoster implements Runnable
{
    final PlanListCallback callback;
    final GetSubPlanListByQuizAck ack;

    PlanListPoster(PlanListCallback callback, GetSubPlanListByQuizAck ack)
    {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run()
    {
        BaseApp.getInstance().getMainHandler().post(new PlanListDeliverer(this));
    }
}
