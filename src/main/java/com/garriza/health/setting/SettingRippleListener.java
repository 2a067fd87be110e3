package com.garriza.health.setting;

import com.andexert.library.RippleView;
import com.andexert.library.f;

/**
 * Opens the user's personal home once the header ripple animation finishes.
 */
class SettingRippleListener implements f {
    final MySettingMainFragment fragment;

    SettingRippleListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void a(RippleView rippleView) {
        fragment.openPersonalHome();
    }
}
