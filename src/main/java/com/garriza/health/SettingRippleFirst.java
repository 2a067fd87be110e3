/*
 * Completion listener for a SettingActivity ripple; it calls openBindPhone once the ripple
 * animation has finished.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class SettingRippleFirst implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    SettingRippleFirst(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.openBindPhone();
    }
}
