package com.garriza.health;

import com.andexert.library.RippleView;
import com.andexert.library.f;

class SettingFeedbackRipple implements f {
    final SettingActivity activity;

    SettingFeedbackRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs when the ripple completes; opens the feedback screen from the settings activity.
     */
    @Override // com.andexert.library.f
    public void a(RippleView rippleView) {
        this.activity.openFeedback();
    }
}
