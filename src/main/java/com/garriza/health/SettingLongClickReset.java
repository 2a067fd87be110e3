/*
 * Long-press handler that removes the completion listener of SettingActivity's adviceRipple and
 * returns false, leaving the press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class SettingLongClickReset implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingLongClickReset(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.adviceRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
