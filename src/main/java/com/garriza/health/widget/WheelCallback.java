/*
 * Callback for wheel events: reset, selection with two flags, and pull-state changes.
 */
package com.garriza.health.widget;

public interface WheelCallback {
    void onReset();
    void onSelected(int index, boolean fromUser, boolean animate);
    void onChanged(PullState state);
}
