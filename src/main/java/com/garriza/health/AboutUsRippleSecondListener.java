package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's second option handler.
 */
class AboutUsRippleSecondListener implements RippleView.OnRippleCompleteListener {

    final AboutUsActivity activity;

    AboutUsRippleSecondListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onComplete(RippleView v) {
        activity.onSecondOptionClick();
    }
}
