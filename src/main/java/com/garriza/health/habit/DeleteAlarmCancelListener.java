/*
 * Cancel handler for HabitSettingsActivity's delete-alarm dialog: closing the dialog is its only
 * effect, so the alarm stays in the list and nothing is saved.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

/**
 * 不删除闹钟点击关闭
 */
class DeleteAlarmCancelListener implements View.OnClickListener {
    final HabitSettingsActivity activity;
    final CommonDialog dialog;

    DeleteAlarmCancelListener(HabitSettingsActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
