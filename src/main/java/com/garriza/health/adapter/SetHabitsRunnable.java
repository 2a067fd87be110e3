/*
 * Runs on the main thread to replace the grid adapter's habits with the elements of the given
 * list, then redraws the grid.
 */
package com.garriza.health.adapter;

import java.util.List;

class SetHabitsRunnable implements Runnable {
    final HabitGridAdapter adapter;
    final List list;

    SetHabitsRunnable(HabitGridAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        adapter.habits.clear();
        adapter.habits.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
