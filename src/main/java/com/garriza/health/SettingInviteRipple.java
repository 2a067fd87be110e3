/*
 * Completion listener for a SettingActivity ripple; it calls openInvite once the ripple animation
 * has finished.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class SettingInviteRipple implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    SettingInviteRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.openInvite();
    }
}
