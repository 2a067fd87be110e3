/*
 * Acts on a successful update check at startup. Strategy 2 shows the update dialog with flag true,
 * the URL and the tips, then stops. Strategy 1 stores the version, URL and tips in AppPrefs as the
 * popup-update cache and then jumps. Any other strategy only jumps.
 */
package com.garriza.health;

import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.network.model.CheckUpdateAck;

class WelcomeCheckUpdateRunnable implements Runnable {
    final WelcomeCheckUpdateCallback callback;
    final int strategyType;
    final CheckUpdateAck ack;

    WelcomeCheckUpdateRunnable(WelcomeCheckUpdateCallback callback, int strategyType, CheckUpdateAck ack) {
        this.callback = callback;
        this.strategyType = strategyType;
        this.ack = ack;
    }

    @Override
    public void run() {
        if (this.strategyType == 2) {
            this.callback.activity.showUpdateDialog(true, this.ack.getUpdateUrl(), this.ack.getTips());
            // Returning here keeps startDelayedJump from running while the dialog is shown.
            return;
        }
        if (this.strategyType == 1) {
            AppPrefs.getInstance().setPopupUpdateCache(this.ack.getVersion(), this.ack.getUpdateUrl(), this.ack.getTips());
        }
        this.callback.activity.startDelayedJump();
    }
}
