/*
 * Smoothly scrolls a WheelView to position times itemHeight. For example, position 3 with
 * itemHeight 60 targets 180.
 */
package com.garriza.health.widget;

class ScrollToItemRunnable implements Runnable {

    final WheelView wheel;


    final int position;


    ScrollToItemRunnable(WheelView wheel, int position) {
        this.wheel = wheel;
        this.position = position;
    }


    @Override
    public void run() {
        wheel.smoothScrollTo(0, position * wheel.itemHeight);
    }
}
