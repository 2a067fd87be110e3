/*
 * Receives a step ranking reply for StepRankActivity, tells the activity to stop refreshing, and
 * posts StepRankResultRunnable to the main handler. The loadMore flag is fixed at construction and
 * passed on so handleRankResult knows which kind of request this was.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetStepRankAck;
import com.garriza.healthSDK.service.AckCallback;

class StepRankDataCallback implements AckCallback {

    final StepRankActivity activity;
    final boolean loadMore;

    StepRankDataCallback(StepRankActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    public void handleStepRankAck(final GetStepRankAck ack) {
        activity.postRefresh(false);
        BaseApp.getInstance().getMainHandler().post(new StepRankResultRunnable(this, ack));
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleStepRankAck((GetStepRankAck) ack);
    }
}
