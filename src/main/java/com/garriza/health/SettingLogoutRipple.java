/*
 * After the ripple finishes, clears the third-party account and only then calls logout on
 * SettingActivity, always in that order.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class SettingLogoutRipple implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    SettingLogoutRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.clearThirdPartyAccount();
        this.activity.logout();
    }
}
