package com.garriza.health.activity.listener;

import android.view.View;

/**
 * When the recyclerview items click event.
 */
public interface HFItemClickListener {
    /**
     * Receives the clicked item view and its position; CreateHabitAlarmAdapter passes a position
     * that excludes its header row.
     */
    void onItemClick(View view, int position);
}
