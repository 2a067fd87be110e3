/*
 * Runnable posted to the main handler that gives the actions reply's data to
 * SeniorPlanDetailActivity's adapter through setActions.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;

class PlanActionsPoster implements Runnable
{
    final PlanActionsCallback callback;
    final GetSeniorPlanActionsAck ack;

    PlanActionsPoster(PlanActionsCallback callback, GetSeniorPlanActionsAck ack)
    {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run()
    {
        callback.activity.adapter.setActions(ack.data);
    }
}
