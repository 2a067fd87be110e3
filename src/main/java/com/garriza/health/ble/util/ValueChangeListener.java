package com.garriza.health.ble.util;

import com.garriza.health.widget.MyNumberWheelView;

 /**
  * The old and new values arrive as ints; WheelScrollListener instead leaves reading the value to
  * the listener.
  */
 public interface ValueChangeListener {
    
    /**
     * Callback method to be invoked when current value changed
     * 
     * @param picker
     *            The wheel associated with this listener
     * @param oldVal
     *            The previous value
     * @param newVal
     *            The new value
     */
    void onValueChanged(MyNumberWheelView picker, int oldVal, int newVal);
}
