/*
 * Task that hands a stored message to the home activity's bandDevice.showMessage on the thread
 * that runs it.
 */
package com.garriza.health.ble;

class ShowMessageRunnable implements Runnable {
    final BraceletHomeActivity activity;
    final String message;

    ShowMessageRunnable(BraceletHomeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.bandDevice.showMessage(message);
    }
}
