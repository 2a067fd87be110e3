package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's third option handler.
 */
class AboutUsRippleThirdListener implements RippleView.OnRippleCompleteListener {

    final AboutUsActivity activity;

    AboutUsRippleThirdListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onComplete(RippleView v) {
        activity.onThirdOptionClick();
    }
}
