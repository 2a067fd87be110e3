package com.garriza.health;

import android.view.View;

import com.garriza.healthSDK.login.LoginManager;

class LogoutConfirmClick implements View.OnClickListener {
    final SettingActivity activity;
    final boolean forceUpdate;

    LogoutConfirmClick(SettingActivity settingActivity, boolean forceUpdate) {
        this.activity = settingActivity;
        this.forceUpdate = forceUpdate;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.updateDialog.dismiss();
        // Only with the flag set: sets login status to 0, marks exitRequested and finishes. Otherwise
        // the dialog is just dismissed.
        if (this.forceUpdate) {
            LoginManager.getInstance().getUserInfo().setLoginStatus(0);
            this.activity.exitRequested = true;
            this.activity.finish();
        }
    }
}
