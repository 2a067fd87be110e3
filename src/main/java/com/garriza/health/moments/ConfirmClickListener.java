/*
 * Click handler for a CommonDialog's confirm button: it calls discardAndExit on the activity
 * first, then dismisses the dialog.
 */
package com.garriza.health.moments;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class ConfirmClickListener implements View.OnClickListener {
    final MomentsBaseActivity activity;
    final CommonDialog dialog;

    ConfirmClickListener(MomentsBaseActivity momentsBaseActivity, CommonDialog commonDialog) {
        this.activity = momentsBaseActivity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View view) {
        activity.discardAndExit();
        dialog.dismiss();
    }
}
