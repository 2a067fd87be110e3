/*
 * Adds a further one-second hop: when run, it schedules UnbindFinishRunnable on the app's main
 * handler with a 1000 ms delay.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;

class DelayedRefreshRunnable implements Runnable {
    final BindBraceletActivity activity;

    DelayedRefreshRunnable(BindBraceletActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseApp.getInstance().getMainHandler().postDelayed(new UnbindFinishRunnable(this), 1000L);
    }
}
