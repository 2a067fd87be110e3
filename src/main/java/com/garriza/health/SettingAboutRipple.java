package com.garriza.health;

import com.andexert.library.RippleView;
import com.andexert.library.f;

class SettingAboutRipple implements f {
    final SettingActivity activity;

    SettingAboutRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs when the ripple completes; opens the about screen from the settings activity.
     */
    @Override // com.andexert.library.f
    public void a(RippleView rippleView) {
        this.activity.openAbout();
    }
}
