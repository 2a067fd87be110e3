/*
 * Long-press handler that removes the completion listener of SettingActivity's invitationRipple,
 * so its completion action no longer runs, and leaves the press unconsumed.
 */
package com.garriza.health;

import android.view.View;

class SettingInviteLongClickReset implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingInviteLongClickReset(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.activity.invitationRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
