package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's third option handler.
 */
class AboutUsRippleThirdListener implements com.andexert.library.f {

    final AboutUsActivity activity;

    AboutUsRippleThirdListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void a(RippleView v) {
        activity.onThirdOptionClick();
    }
}
