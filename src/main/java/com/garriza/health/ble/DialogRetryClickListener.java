/*
 * Retry action for a bind screen dialog: it dismisses the dialog passed in, then calls
 * connectBand(true) on the activity for another connection attempt.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class DialogRetryClickListener implements android.view.View.OnClickListener {
    final BindBraceletActivity activity;
    final BaseDialog dialog;

    DialogRetryClickListener(BindBraceletActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The dialog is closed first, before the new attempt begins.
        dialog.dismiss();
        activity.connectBand(true);
    }
}
