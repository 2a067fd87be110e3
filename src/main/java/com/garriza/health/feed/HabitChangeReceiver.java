package com.garriza.health.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the home habit list when a habit is created, changed, signed or deleted
 * ("com.garriza.health.habitChange").
 */
class HabitChangeReceiver extends BroadcastReceiver {
    final HabitListFragment fragment;

    HabitChangeReceiver(HabitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadHabits();
    }
}
