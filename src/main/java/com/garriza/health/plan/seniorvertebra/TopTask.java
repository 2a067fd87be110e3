/*
 * Runs on the main thread. It first updates the activity's header and bottom bar from the top
 * info, then hands the same info to the list adapter.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;

class TopTask implements Runnable {

    final TopAckCallback callback;
    final GetSeniorPlanTopAck ack;

    TopTask(final TopAckCallback callback, final GetSeniorPlanTopAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        callback.activity.onTopInfoLoaded(ack.data);
        callback.activity.adapter.setPlanInfo(ack.data);
    }
}
