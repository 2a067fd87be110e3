package com.garriza.health.ble.util;

import com.garriza.health.widget.MyNumberWheelView;

/**
 * CompleteBirthdayInfoActivity leaves onScrollingStarted empty and reads the chosen value only in
 * onScrollingFinished.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingStarted(MyNumberWheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingFinished(MyNumberWheelView wheel);
}
