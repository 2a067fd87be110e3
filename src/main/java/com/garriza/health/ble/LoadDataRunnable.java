/*
 * Task that calls the home activity's loadData when run, for posting to a handler.
 */
package com.garriza.health.ble;

class LoadDataRunnable implements Runnable {
    final BraceletHomeActivity activity;

    LoadDataRunnable(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadData();
    }
}
