package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.ModuleHabitHomePageActivity;

class HabitLongClickListener2 implements View.OnLongClickListener {
    final int position;
    final HabitListAdapter adapter;

    HabitLongClickListener2(HabitListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ModuleHabitHomePageActivity.getInstance().dayOffset == 0) {
            adapter.showDeleteDialog(position);
            return true;
        }
        // On other days, returning false leaves the long press unconsumed, so the click listener
        // also runs when the finger lifts.
        return false;
    }
}
