package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's first option handler.
 */
class AboutUsRippleFirstListener implements com.andexert.library.f {

    final AboutUsActivity activity;

    AboutUsRippleFirstListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void a(RippleView v) {
        activity.onFirstOptionClick();
    }
}
