/*
 * Runs on the main handler to finish a rank request. It always stops the swipe refresh spinner;
 * for code 1 it passes the data and the load-more flag to handleRankResult, and otherwise it shows
 * the server message. A null reply only stops the spinner.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetStepRankAck;

class StepRankResultRunnable implements Runnable {

    final StepRankDataCallback callback;
    final GetStepRankAck ack;

    StepRankResultRunnable(StepRankDataCallback callback, GetStepRankAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        callback.activity.mSwipeRefreshLayout.setRefreshing(false);
        if (ack != null) {
            if (1 == ack.getRecode()) {
                callback.activity.handleRankResult(callback.loadMore, ack.data);
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }
}
