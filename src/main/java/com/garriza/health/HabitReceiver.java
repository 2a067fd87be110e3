package com.garriza.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the habit grid of the habit module when a habit page reports a change ("com.garriza.health.intentHabit").
 */
class HabitReceiver extends BroadcastReceiver {

    final ModuleHabitActivity activity;

    HabitReceiver(ModuleHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadHabitPage();
    }
}
