/*
 * Deletes the habit at the adapter's selectedPosition. The position is read at click time, so it
 * targets the row that last opened the dialog.
 */
package com.garriza.health.adapter;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final HabitListAdapter adapter;

    DeleteConfirmListener(HabitListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteHabit(adapter.getHabit(adapter.selectedPosition).getHabitId());
    }
}
