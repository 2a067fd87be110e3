/*
 * Answer handler for a base-info change. It first re-enables both sex views, then asks
 * LoginManager to refresh base info, but only for a non-null ack whose recode is 1.
 */
package com.garriza.health;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class ModBaseInfoFinishCallback implements AckCallback {
    final UserSettingActivity activity;

    ModBaseInfoFinishCallback(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    public void handleModBaseInfoFinish(ModBaseInfoAck modBaseInfoAck) {
        // Re-enabling comes before the check, so a null or failed answer still unlocks both sex
        // choices.
        this.activity.sexManView.setClickable(true);
        this.activity.sexWomanView.setClickable(true);
        if (modBaseInfoAck == null || modBaseInfoAck.getRecode() != 1) {
            return;
        }
        LoginManager.getInstance().queryUserBaseInfo();
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleModBaseInfoFinish((ModBaseInfoAck) ackMsg);
    }
}
