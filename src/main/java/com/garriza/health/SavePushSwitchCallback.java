/*
 * Handles the server answer after SettingActivity saves its three push switches. The loading
 * indicator is hidden first, whatever the result. On recode 1 the requested values are written
 * into LoginManager's user info, and SavePushSwitchRunnable redraws the switch images on the main
 * handler. Otherwise the server message is toasted and local state stays unchanged.
 */
package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SavePushSwitchAck;
import com.garriza.healthSDK.service.AckCallback;

class SavePushSwitchCallback implements AckCallback {
    final SettingActivity activity;
    /**
     * These are the values that were sent, kept here so they are applied locally only once the
     * server accepts them.
     */
    final boolean pushEnabled;
    final boolean pushSoundEnabled;
    final boolean pushVibrateEnabled;

    SavePushSwitchCallback(SettingActivity settingActivity, boolean pushEnabled, boolean pushSoundEnabled, boolean pushVibrateEnabled) {
        this.activity = settingActivity;
        this.pushEnabled = pushEnabled;
        this.pushSoundEnabled = pushSoundEnabled;
        this.pushVibrateEnabled = pushVibrateEnabled;
    }

    public void handleSavePushSwitch(SavePushSwitchAck savePushSwitchAck) {
        this.activity.hideLoading();
        if (1 == savePushSwitchAck.getRecode()) {
            LoginManager.getInstance().getUserInfo().setPushEnabled(this.pushEnabled);
            LoginManager.getInstance().getUserInfo().setPushSoundEnabled(this.pushSoundEnabled);
            LoginManager.getInstance().getUserInfo().setPushVibrateEnabled(this.pushVibrateEnabled);
            BaseApp.getInstance().getMainHandler().post(new SavePushSwitchRunnable(this));
            return;
        }
        BaseApp.getInstance().showToast(savePushSwitchAck.getMsg());
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleSavePushSwitch((SavePushSwitchAck) ackMsg);
    }
}
