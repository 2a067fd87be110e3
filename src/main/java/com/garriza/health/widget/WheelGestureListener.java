/*
 * Turns touch gestures into wheel motion: a tap stops a running scroll, a fling starts the wheel's
 * Scroller, and a drag scrolls by the finger's movement.
 */
package com.garriza.health.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for wheel scrolling.
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MyNumberWheelView wheel;

    WheelGestureListener(MyNumberWheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (wheel.scrolling) {
            wheel.scroller.forceFinished(true);
            wheel.resetScrollState();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fling starts from the wheel's pixel position, currentItem times item height plus the
        // partial offset; non-cyclic wheels are bounded to 0 through item count times height.
        wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollingOffset;
        int maxY = wheel.cyclic ? Integer.MAX_VALUE : wheel.adapter.getItemsCount() * wheel.getItemHeight();
        int minY = wheel.cyclic ? -maxY : 0;
        wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        wheel.setNextMessage(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        wheel.startScrolling();
        // distanceY is previous Y minus current Y, so a 10 px downward drag gives -10 and scrolls
        // the wheel by 10.
        wheel.scrollByDelta((int) -distanceY);
        return true;
    }
}
