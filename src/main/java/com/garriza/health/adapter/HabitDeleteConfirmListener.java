package com.garriza.health.adapter;

import android.view.View;

/**
 * Confirm button of the home habit list's delete dialog: deletes the habit at the position the
 * dialog was opened for.
 */
class HabitDeleteConfirmListener implements View.OnClickListener {
    final HabitAdapter adapter;
    final int position;

    HabitDeleteConfirmListener(HabitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteDialog.dismiss();
        adapter.deleteHabitHistory(position, adapter.getHabit(position).getHabitId());
    }
}
