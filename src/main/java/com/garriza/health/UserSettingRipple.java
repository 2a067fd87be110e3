/*
 * Completion listener that calls UserSettingActivity.editSignature once the ripple animation is
 * done, so editing starts after the visual feedback.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class UserSettingRipple implements RippleView.OnRippleCompleteListener {
    final UserSettingActivity activity;

    UserSettingRipple(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.editSignature();
    }
}
