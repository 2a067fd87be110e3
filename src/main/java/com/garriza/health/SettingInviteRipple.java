package com.garriza.health;

import com.andexert.library.RippleView;
import com.andexert.library.f;

class SettingInviteRipple implements f {
    final SettingActivity activity;

    SettingInviteRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs when the ripple completes; opens the invite screen from the settings activity.
     */
    @Override // com.andexert.library.f
    public void a(RippleView rippleView) {
        this.activity.openInvite();
    }
}
