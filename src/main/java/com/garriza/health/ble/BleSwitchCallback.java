/*
 * Applies the result of saving the two BLE switch settings. On code 1 it stores the requested
 * values in the cached user info and posts SwitchSavedRunnable, so the settings screen redraws its
 * switch images on the main handler's thread. Any other code shows the server's message as a
 * toast.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveBleSwitchAck;
import com.garriza.healthSDK.service.AckCallback;

class BleSwitchCallback implements AckCallback {

    final BandSettingActivity activity;
    /**
     * firstSwitch is saved as the SMS switch and secondSwitch as the phone switch, and both are
     * later passed to updateSwitchImages in that order.
     */
    final boolean firstSwitch;
    final boolean secondSwitch;

    BleSwitchCallback(BandSettingActivity activity, boolean switch1, boolean switch2) {
        this.activity = activity;
        firstSwitch = switch1;
        secondSwitch = switch2;
    }

    public void handleSaveResult(SaveBleSwitchAck ack) {
        if (1 == ack.getRecode()) {
            LoginManager.getInstance().getUserInfo().setSmsSwitch(firstSwitch);
            LoginManager.getInstance().getUserInfo().setPhoneSwitch(secondSwitch);
            BaseApp.getInstance().getMainHandler().post(new SwitchSavedRunnable(this));
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }


    @Override
    public void onMsg(AckMsg msg) {
        handleSaveResult((SaveBleSwitchAck) msg);
    }
}
