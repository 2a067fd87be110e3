package com.garriza.health;

import com.andexert.library.RippleView;

/**
 * Ripple callback that forwards a tap to the about page's first option handler.
 */
class AboutUsRippleFirstListener implements RippleView.OnRippleCompleteListener {

    final AboutUsActivity activity;

    AboutUsRippleFirstListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onComplete(RippleView v) {
        activity.onFirstOptionClick();
    }
}
