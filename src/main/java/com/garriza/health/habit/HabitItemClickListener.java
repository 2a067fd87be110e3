/*
 * Flips one repeat day on or off when its grid item is tapped; the clicked position indexes
 * straight into the activity's WeekdayAdapter, from 0 for the first day through 6.
 */
package com.garriza.health.habit;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择重复日期时item的监听
 */
class HabitItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BaseHabitActivity activity;

    HabitItemClickListener(BaseHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.weekAdapter.toggleDay(position);
    }
}
