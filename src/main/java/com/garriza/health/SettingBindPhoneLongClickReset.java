/*
 * Long-press handler that removes the completion listener of SettingActivity's bindPhoneRipple, so
 * its completion action no longer runs, and leaves the press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class SettingBindPhoneLongClickReset implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingBindPhoneLongClickReset(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.bindPhoneRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
