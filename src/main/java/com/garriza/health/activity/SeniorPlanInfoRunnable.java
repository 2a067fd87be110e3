/*
 * Main-handler task that hands the senior-plan data from a successful reply to the vertebra list
 * activity through the listener that posted it.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;

class SeniorPlanInfoRunnable implements Runnable {

    final SeniorPlanInfoListener owner;
    final SeniorPlanInfoAck ack;

    SeniorPlanInfoRunnable(SeniorPlanInfoListener callback, SeniorPlanInfoAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        owner.activity.showVertebraList(ack.data);
    }
}
