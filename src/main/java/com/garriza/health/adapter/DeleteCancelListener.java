/*
 * Closes the adapter's shared delete-confirmation dialog without deleting anything;
 * showDeleteDialog must have created the dialog first.
 */
package com.garriza.health.adapter;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    final HabitListAdapter adapter;

    DeleteCancelListener(HabitListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.confirmDialog.dismiss();
    }
}
