/*
 * Callbacks fired when a number wheel starts and finishes scrolling.
 */
package com.garriza.health.ble.util;

import com.garriza.health.widget.MyNumberWheelView;

public interface WheelScrollListener {
    void onScrollStart(MyNumberWheelView wheel);

    void onScrollEnd(MyNumberWheelView wheel);

}
