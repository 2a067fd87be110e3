/*
 * Confirm-button handler for a common dialog: it asks the activity to download the plan's audio
 * and video, then closes the dialog.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DialogConfirmClickListener implements View.OnClickListener {

    final PlanMainActivity activity;
    final CommonDialog dialog;

    DialogConfirmClickListener(PlanMainActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.downloadAudioVideo();
        dialog.dismiss();
    }
}
