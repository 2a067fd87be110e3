package com.garriza.health.adapter;

import android.view.View;

/**
 * Cancel button of the home habit list's delete dialog.
 */
class HabitDeleteCancelListener implements View.OnClickListener {
    final HabitAdapter adapter;

    HabitDeleteCancelListener(HabitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteDialog.dismiss();
    }
}
