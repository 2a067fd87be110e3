package com.garriza.health;

import com.andexert.library.RippleView;
import com.andexert.library.f;

class UserSettingRipple implements f {
    final UserSettingActivity activity;

    UserSettingRipple(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    /**
     * Runs when the ripple completes; starts editing the signature in the user setting activity.
     */
    @Override // com.andexert.library.f
    public void a(RippleView rippleView) {
        this.activity.editSignature();
    }
}
