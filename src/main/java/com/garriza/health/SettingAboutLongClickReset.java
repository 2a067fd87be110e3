/*
 * Long-press handler that removes the completion listener of SettingActivity's aboutRipple and
 * returns false, so the press stays unconsumed.
 */
package com.garriza.health;

import android.view.View;

class SettingAboutLongClickReset implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingAboutLongClickReset(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.aboutRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
