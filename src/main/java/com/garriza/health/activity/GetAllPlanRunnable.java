/*
 * Main-handler task that passes the all-plans data from a successful reply to the plan list
 * activity, reached through the listener that posted it.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetAllPlanAck;

class GetAllPlanRunnable implements Runnable {

    final GetAllPlanListener owner;
    final GetAllPlanAck ack;

    GetAllPlanRunnable(GetAllPlanListener callback, GetAllPlanAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        owner.activity.showAllPlans(ack.data);
    }
}
