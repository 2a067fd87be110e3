/*
 * Replaces the contents of the adapter's habits list with the given items and refreshes the list
 * view; updateHabits posts it to the main handler.
 */
package com.garriza.health.adapter;

import java.util.List;

class HabitDataUpdater implements Runnable {
    final List items;
    final HabitListAdapter adapter;

    HabitDataUpdater(HabitListAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        adapter.habits.clear();
        adapter.habits.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
