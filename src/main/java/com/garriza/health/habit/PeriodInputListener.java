/*
 * Stores the string chosen in an hour input as the integer hour field of the shared
 * BaseHabitActivity; parseInt turns "07" into 7 and throws on non-numeric text.
 */
package com.garriza.health.habit;

import com.garriza.health.widget.StringCallback;

/**
 * 输入小时的回调
 */
class PeriodInputListener implements StringCallback {
    final BaseHabitActivity activity;

    PeriodInputListener(BaseHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        activity.hour = Integer.parseInt(value);
    }
}
