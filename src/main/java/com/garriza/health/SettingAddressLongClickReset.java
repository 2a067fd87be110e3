/*
 * Long-press handler that removes the completion listener of SettingActivity's addressRipple, so
 * its completion action no longer runs, and leaves the press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class SettingAddressLongClickReset implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingAddressLongClickReset(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.addressRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
