/*
 * Redraws SettingActivity's switch images with the three flags held by its callback, once the save
 * has succeeded.
 */
package com.garriza.health;

class SavePushSwitchRunnable implements Runnable {
    final SavePushSwitchCallback callback;

    SavePushSwitchRunnable(SavePushSwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.refreshSwitchImages(callback.pushEnabled, callback.pushSoundEnabled, callback.pushVibrateEnabled);
    }
}
