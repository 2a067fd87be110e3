/*
 * Dismisses the specific BaseDialog passed at construction rather than one read from the activity,
 * so one class serves any dialog the bind screen builds.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class DialogDismissClickListener implements android.view.View.OnClickListener {
    final BindBraceletActivity activity;
    final BaseDialog dialog;

    DialogDismissClickListener(BindBraceletActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
