/*
 * Cancel-button handler for CreateHabitActivity's delete dialog: dismissing the dialog is its only
 * effect, so no clock is removed and the list stays as it was.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

/**
 * 关闭删除时候的dialog对话框
 */
class CreateDialogCancelListener implements View.OnClickListener {
    final CreateHabitActivity activity;
    final CommonDialog dialog;

    CreateDialogCancelListener(CreateHabitActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
