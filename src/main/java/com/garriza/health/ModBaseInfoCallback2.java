package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class ModBaseInfoCallback2 implements AckCallback {
    final UserSettingActivity activity;
    final int sex;

    ModBaseInfoCallback2(UserSettingActivity userSettingActivity, int sex) {
        this.activity = userSettingActivity;
        this.sex = sex;
    }

    /**
     * Recode 1 commits the chosen sex as current, refreshes base info and posts the checked state.
     * A non-null ack with another recode changes nothing.
     */
    public void handleModBaseInfo(ModBaseInfoAck modBaseInfoAck) {
        if (modBaseInfoAck != null) {
            if (modBaseInfoAck.getRecode() == 1) {
                this.activity.defaultSex = this.sex;
                LoginManager.getInstance().queryUserBaseInfo();
                BaseApp.getInstance().getMainHandler().post(new ModBaseInfoCheckedRunnable(this));
            }
        } else {
            // No answer: restore the previous sex in the local user info
            this.activity.userInfo.setSex(this.activity.defaultSex);
        }
        // Runs on every path, null included, so both sex views are re-enabled and updatingSex is
        // cleared after each answer.
        this.activity.sexManView.setClickable(true);
        this.activity.sexWomanView.setClickable(true);
        this.activity.updatingSex = false;
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleModBaseInfo((ModBaseInfoAck) ackMsg);
    }
}
