/*
 * Runs on the main handler after an update check succeeds and picks a reaction from the strategy
 * type the callback copied out of the ack.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.CheckUpdateAck;

class CheckUpdateRunnable implements Runnable {
    final CheckUpdateCallback callback;
    final int strategyType;
    final CheckUpdateAck ack;

    CheckUpdateRunnable(CheckUpdateCallback callback, int strategyType, CheckUpdateAck ack) {
        this.callback = callback;
        this.strategyType = strategyType;
        this.ack = ack;
    }

    @Override
    public void run() {
        // Strategy 1 passes false and strategy 2 passes true to showUpdateDialog, each with the
        // ack's update URL. Any other value, 0 included, toasts the already-newest string.
        if (this.strategyType == 1) {
            this.callback.activity.showUpdateDialog(false, this.ack.getUpdateUrl());
        } else if (this.strategyType == 2) {
            this.callback.activity.showUpdateDialog(true, this.ack.getUpdateUrl());
        } else {
            AppContext.getApp().showToastRes(R.string.already_newest);
        }
    }
}
