package com.garriza.health;

import com.andexert.library.RippleView;
import com.andexert.library.f;

class SettingRippleFirst implements f {
    final SettingActivity activity;

    SettingRippleFirst(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs when the ripple completes; opens the bind-phone screen from the settings activity.
     */
    @Override // com.andexert.library.f
    public void a(RippleView rippleView) {
        this.activity.openBindPhone();
    }
}
