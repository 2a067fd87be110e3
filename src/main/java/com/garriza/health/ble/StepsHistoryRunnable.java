/*
 * Main-thread task that passes the step history reply to the owning callback's history activity
 * through showHistory.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.network.model.GetBandStepsAck;

class StepsHistoryRunnable implements Runnable {
    final StepsHistoryCallback owner;
    final GetBandStepsAck ack;

    StepsHistoryRunnable(StepsHistoryCallback owner, GetBandStepsAck ack) {
        this.owner = owner;
        this.ack = ack;
    }

    @Override
    public void run() {
        owner.activity.showHistory(ack);
    }
}
