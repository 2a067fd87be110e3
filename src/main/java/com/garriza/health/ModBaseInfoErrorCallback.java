/*
 * Handles the answer to a base-info change from UserSettingActivity. Recode 1 only asks
 * LoginManager to refresh base info. Any other recode shows the server message and posts
 * ModBaseInfoRefreshRunnable to the main handler, which reloads userInfo and puts the stored
 * nickname back in the field.
 */
package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class ModBaseInfoErrorCallback implements AckCallback {
    final UserSettingActivity activity;

    ModBaseInfoErrorCallback(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    public void handleModBaseInfoError(ModBaseInfoAck modBaseInfoAck) {
        // A null ack does nothing at all.
        if (modBaseInfoAck != null) {
            if (modBaseInfoAck.getRecode() == 1) {
                LoginManager.getInstance().queryUserBaseInfo();
                return;
            }
            this.activity.showMessage(modBaseInfoAck.getMsg());
            BaseApp.getInstance().getMainHandler().post(new ModBaseInfoRefreshRunnable(this));
        }
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleModBaseInfoError((ModBaseInfoAck) ackMsg);
    }
}
