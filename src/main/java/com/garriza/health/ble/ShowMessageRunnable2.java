/*
 * Carries a message string into a task that hands it to the settings screen's
 * bandProxy.showMessage when run.
 */
package com.garriza.health.ble;

class ShowMessageRunnable2 implements Runnable {
    final BandSettingActivity activity;
    final String message;

    ShowMessageRunnable2(BandSettingActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        activity.bandProxy.showMessage(message);
    }
}
