/*
 * Callback reporting a removed alarm position, or a move between positions p1 and p2.
 */
package com.garriza.health.adapter;

public interface HabitAlarmCallback {
    void onItemRemoved(int position);

    void onItemMoved(int p1, int p2);
}
