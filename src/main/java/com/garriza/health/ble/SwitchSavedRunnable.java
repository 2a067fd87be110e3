/*
 * Redraws the settings screen's switch images with the two values BleSwitchCallback saved after a
 * successful save.
 */
package com.garriza.health.ble;

class SwitchSavedRunnable implements Runnable {
    final BleSwitchCallback callback;
    SwitchSavedRunnable(BleSwitchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.updateSwitchImages(callback.firstSwitch, callback.secondSwitch);
    }
}
