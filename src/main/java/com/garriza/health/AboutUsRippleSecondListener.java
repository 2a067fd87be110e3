package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's second option handler.
 */
class AboutUsRippleSecondListener implements com.andexert.library.f {

    final AboutUsActivity activity;

    AboutUsRippleSecondListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void a(RippleView v) {
        activity.onSecondOptionClick();
    }
}
