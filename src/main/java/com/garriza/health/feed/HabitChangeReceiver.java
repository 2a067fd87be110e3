package com.garriza.health.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A habit was added, changed or removed elsewhere: the home habit list loads again.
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
