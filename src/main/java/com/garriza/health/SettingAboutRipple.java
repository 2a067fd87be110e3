/*
 * Completion listener for a SettingActivity ripple; it calls openAbout once the ripple animation
 * has finished.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class SettingAboutRipple implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    SettingAboutRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.openAbout();
    }
}
