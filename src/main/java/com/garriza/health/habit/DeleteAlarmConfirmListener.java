/*
 * Confirm handler for HabitSettingsActivity's delete-alarm dialog: it dismisses the dialog and
 * then removes the clock at the list position fixed when the dialog was created.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

/**
 * 删除闹钟的时候，点击ok之后
 */
class DeleteAlarmConfirmListener implements View.OnClickListener {
    final HabitSettingsActivity activity;
    final CommonDialog dialog;
    final int position;

    DeleteAlarmConfirmListener(HabitSettingsActivity activity, CommonDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // removeClock also resets the adapter and updates the empty-state tips.
        activity.removeClock(position);
    }
}
