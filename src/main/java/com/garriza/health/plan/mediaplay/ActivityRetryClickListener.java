/*
 * Click handler that closes its CommonDialog and then passes its stored position to the activity's
 * handleConfirmAction, so the dialog is gone before that action runs.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class ActivityRetryClickListener implements View.OnClickListener {
    final MediaplayerMainActivity activity;
    final CommonDialog dialog;
    final int position;

    ActivityRetryClickListener(MediaplayerMainActivity activity, CommonDialog dialog, int
            position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.handleConfirmAction(position);
    }
}
