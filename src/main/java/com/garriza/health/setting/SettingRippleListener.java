/*
 * Ripple-complete handler that delays the fragment's openPersonalHome call until the ripple
 * animation has finished.
 */
package com.garriza.health.setting;

import com.andexert.library.RippleView;

class SettingRippleListener implements RippleView.OnRippleCompleteListener {
    final MySettingMainFragment fragment;

    SettingRippleListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onComplete(RippleView rippleView) {
        fragment.openPersonalHome();
    }
}
