/*
 * Stores the string chosen in a minute input as the integer minute field of the shared
 * BaseHabitActivity.
 */
package com.garriza.health.habit;

import com.garriza.health.widget.StringCallback;

/**
 * 输入分钟的监听
 */
class CountInputListener implements StringCallback {
    final BaseHabitActivity activity;

    CountInputListener(BaseHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        // parseInt turns "05" into 5 and throws NumberFormatException on empty or non-numeric
        // text.
        activity.minute = Integer.parseInt(value);
    }
}
