package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's fourth option handler.
 */
class AboutUsRippleFourthListener implements RippleView.OnRippleCompleteListener {

    final AboutUsActivity activity;

    AboutUsRippleFourthListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onComplete(RippleView v) {
        activity.onFourthOptionClick();
    }
}
