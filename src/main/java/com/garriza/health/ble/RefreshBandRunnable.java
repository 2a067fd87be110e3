/*
 * Task that redraws the bracelet home views by calling refreshViews, for posting to a handler.
 */
package com.garriza.health.ble;

class RefreshBandRunnable implements Runnable {
    final BraceletHomeActivity activity;

    RefreshBandRunnable(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshViews();
    }
}
