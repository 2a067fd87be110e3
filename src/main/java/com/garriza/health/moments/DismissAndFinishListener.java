/*
 * Click handler for the confirm dialog's button: it dismisses MomentDetailActivity.confirmDialog
 * and then finishes the activity.
 */
package com.garriza.health.moments;

import android.view.View;

/**
 * Closes the dialog and finishes activity
 * <p/>
 * 关闭对话框和结束{@link MomentDetailActivity}
 */
class DismissAndFinishListener implements View.OnClickListener {

    final MomentDetailActivity activity;

    DismissAndFinishListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // activity.
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
