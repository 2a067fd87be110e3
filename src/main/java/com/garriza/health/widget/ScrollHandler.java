/*
 * Advances a wheel's Scroller one step per message, applies the change in Y to the wheel and
 * re-sends the same message until the scroll is done.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that drives the wheel's scroller animation step by step.
 */
class ScrollHandler extends Handler {
    final MyNumberWheelView wheel;

    ScrollHandler(MyNumberWheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // Previous minus current Y, so the wheel moves opposite to the Scroller's coordinate
        // change.
        int delta = wheel.lastScrollY - currY;
        wheel.lastScrollY = currY;
        if (delta != 0) {
            wheel.scrollByDelta(delta);
        }
        if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
            wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            wheel.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.onFlingFinished();
        } else {
            wheel.finishScrolling();
        }
    }
}
