/*
 * Click handler that opens the add-alarm screen, launched from the activity held by the
 * CreateHabitAlarmAdapter given at construction.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.habit.AddLocalHabitAlarmActivity;

class AddAlarmClickListener implements View.OnClickListener {
    final CreateHabitAlarmAdapter adapter;

    AddAlarmClickListener(CreateHabitAlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AddLocalHabitAlarmActivity.launchAddAlarm(adapter.activity);
    }
}
