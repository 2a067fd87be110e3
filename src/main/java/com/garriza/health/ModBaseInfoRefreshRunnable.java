/*
 * Main-thread step after a failed base-info change. It requests fresh base info, replaces the
 * activity's userInfo with LoginManager's current user info, and writes that nickname back into
 * the edit field.
 */
package com.garriza.health;

import com.garriza.healthSDK.login.LoginManager;

class ModBaseInfoRefreshRunnable implements Runnable {
    final ModBaseInfoErrorCallback callback;

    ModBaseInfoRefreshRunnable(ModBaseInfoErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoginManager.getInstance().queryUserBaseInfo();
        callback.activity.userInfo = LoginManager.getInstance().getUserInfo();
        callback.activity.nicknameEdit.setText(callback.activity.userInfo.getNickname());
    }
}
