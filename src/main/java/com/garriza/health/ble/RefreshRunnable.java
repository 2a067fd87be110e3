/*
 * Task that asks the unbind screen to send its unbind request when it runs.
 */
package com.garriza.health.ble;

class RefreshRunnable implements Runnable {
    final BandUnBindActivity activity;

    RefreshRunnable(BandUnBindActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.requestUnbind();
    }
}
