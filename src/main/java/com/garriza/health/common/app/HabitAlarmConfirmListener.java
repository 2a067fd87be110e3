/*
 * Handles the confirm button of the habit alarm dialog: it stops the alarm sound and opens the
 * habit home page for the stored habit id. It passes the new-task flag, which an activity start
 * from a receiver context needs.
 */
package com.garriza.health.common.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garriza.health.habit.HabitHomePageActivity;

class HabitAlarmConfirmListener implements DialogInterface.OnClickListener {
    final AlarmReceiver receiver;
    final Context context;
    final int habitId;

    HabitAlarmConfirmListener(AlarmReceiver receiver, Context context, int habitId) {
        this.receiver = receiver;
        this.context = context;
        this.habitId = habitId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        receiver.stopAlarm();
        HabitHomePageActivity.start(context, habitId, Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
