/*
 * Main-handler task that gives the plan detail data from a successful reply to the main plan
 * activity through the posting listener.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetPlanDetailAck;

class ShowPlanDetailRunnable implements Runnable {

    final GetPlanDetailListener owner;
    final GetPlanDetailAck ack;

    ShowPlanDetailRunnable(GetPlanDetailListener callback, GetPlanDetailAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        owner.activity.updatePlanDetail(ack.getData());
    }
}
