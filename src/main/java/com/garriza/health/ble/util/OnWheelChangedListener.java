package com.garriza.health.ble.util;

import com.garriza.health.widget.MyNumberWheelView;

/**
 * The wheel is passed in, so one listener can serve several wheels and tell them apart.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * 
     * @param wheel
     *            the wheel view whose state has changed
     * @param oldValue
     *            the old value of current item
     * @param newValue
     *            the new value of current item
     */
    void onChanged(MyNumberWheelView wheel, int oldValue, int newValue);

}
