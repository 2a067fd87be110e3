/*
 * Drives a CircularRippleButton's ripple animation. Each message redraws the button and, while
 * animating is set, advances both ripple progresses by 1, wrapping from past 100 back to 0, then
 * re-posts itself.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.os.Message;

class RippleHandler extends Handler {

    final CircularRippleButton button;


    RippleHandler(CircularRippleButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        button.invalidate();
        if (button.animating) {
            button.rippleProgress += 1;
            if (button.rippleProgress > 100) {
                button.rippleProgress = 0;
            }
            button.secondRippleProgress += 1;
            if (button.secondRippleProgress > 100) {
                button.secondRippleProgress = 0;
            }
            // Roughly one step every 10 ms, so a full 0 to 100 cycle takes about a second.
            sendEmptyMessageDelayed(0, 10);
        }
    }
}
