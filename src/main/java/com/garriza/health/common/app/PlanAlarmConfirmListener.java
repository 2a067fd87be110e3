/*
 * Handles the confirm button of the plan alarm dialog. It stops the alarm and opens the plan
 * screen with the new-task flag, using the plan id parsed as an int. A null or non-numeric id
 * makes Integer.parseInt throw NumberFormatException after the sound has stopped.
 */
package com.garriza.health.common.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garriza.health.activity.PlanMainActivity;

class PlanAlarmConfirmListener implements DialogInterface.OnClickListener {
    final AlarmReceiver receiver;
    final Context context;
    final String planId;

    PlanAlarmConfirmListener(AlarmReceiver receiver, Context context, String planId) {
        this.receiver = receiver;
        this.context = context;
        this.planId = planId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        receiver.stopAlarm();
        PlanMainActivity.startWithFlags(context, Integer.parseInt(planId), Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
