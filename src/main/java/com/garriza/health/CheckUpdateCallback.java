/*
 * Receives the update-check answer for SettingActivity. When recode is 1, it posts
 * CheckUpdateRunnable to the main handler with the strategy type and the ack, and that runnable
 * shows the dialog or a toast.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.CheckUpdateAck;
import com.garriza.healthSDK.service.AckCallback;

class CheckUpdateCallback implements AckCallback {
    final SettingActivity activity;

    CheckUpdateCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void handleCheckUpdate(CheckUpdateAck checkUpdateAck) {
        // Any other recode is dropped, with no toast and no dialog.
        if (checkUpdateAck.getRecode() == 1) {
            AppContext.getApp().getMainHandler().post(new CheckUpdateRunnable(this, checkUpdateAck.getStrategyType(), checkUpdateAck));
        }
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleCheckUpdate((CheckUpdateAck) ackMsg);
    }
}
