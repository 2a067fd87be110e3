/*
 * Hides the bind screen's progress and opens the completion info at most once, using the
 * activity's connecting flag as the guard.
 */
package com.garriza.health.ble;

class BindInitRunnable implements Runnable {
    final BindBraceletActivity activity;

    BindInitRunnable(BindBraceletActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.hideProgress();
        if (!activity.connecting) {
            activity.openCompleteInfo();
            activity.connecting = true;
        }
    }
}
