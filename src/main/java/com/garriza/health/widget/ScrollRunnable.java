/*
 * Polls a WheelView until scrolling stops, then snaps to the nearest item. Each run compares the
 * scroll offset with lastScrollY, and if it moved, stores the new offset and re-posts
 * scrollCheckTask after scrollCheckDelay. Once the wheel is still, an exact item boundary selects
 * divider plus the wheel's offset; otherwise a snap runnable moves to the nearer item.
 */
package com.garriza.health.widget;

class ScrollRunnable implements Runnable {

    final WheelView wheel;


    ScrollRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    public void run() {
        int top = wheel.getScrollY();
        if (wheel.lastScrollY - top == 0) {
            int itemHeight = wheel.itemHeight;
            int remainder = wheel.lastScrollY % itemHeight;
            int divider = wheel.lastScrollY / itemHeight;
            if (remainder == 0) {
                wheel.selectedIndex = divider + wheel.offset;
                wheel.notifySelected();
            } else {
                // With itemHeight 60, lastScrollY 250 gives divider 4 and remainder 10, so
                // SnapRunnable scrolls back to 240. At 280 the remainder 40 is above 30, so
                // SnapNextRunnable moves on to 300.
                if (remainder > itemHeight / 2) {
                    wheel.post(new SnapNextRunnable(this, remainder, divider));
                } else {
                    wheel.post(new SnapRunnable(this, remainder, divider));
                }
            }

        } else {
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollCheckTask, wheel.scrollCheckDelay);
        }
    }
}
