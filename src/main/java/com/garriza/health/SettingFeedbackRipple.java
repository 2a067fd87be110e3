/*
 * Completion listener for a SettingActivity ripple; it calls openFeedback once the ripple
 * animation has finished.
 */
package com.garriza.health;

import com.andexert.library.RippleView;

class SettingFeedbackRipple implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    SettingFeedbackRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        this.activity.openFeedback();
    }
}
