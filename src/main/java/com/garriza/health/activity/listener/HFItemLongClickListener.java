package com.garriza.health.activity.listener;

import android.view.View;

/**
 * When the recyclerview items long click event.
 */
public interface HFItemLongClickListener {
    /**
     * Receives the long-pressed item view and its position; CreateHabitAlarmAdapter passes a
     * position that excludes its header row.
     */
    void onItemLongClick(View view, int position);
}
