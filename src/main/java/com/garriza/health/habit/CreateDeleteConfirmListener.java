/*
 * Confirm-button handler for CreateHabitActivity's delete dialog: it dismisses the dialog and then
 * removes the clock at the position captured when the dialog was built.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

/**
 * 删除的时候点击ok时候的监听
 */
class CreateDeleteConfirmListener implements View.OnClickListener {
    final CreateHabitActivity activity;
    final CommonDialog dialog;
    /**
     * Fixed at construction, so it indexes the list as it stood when the dialog opened.
     */
    final int position;

    CreateDeleteConfirmListener(CreateHabitActivity activity, CommonDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.removeClock(position);
    }
}
