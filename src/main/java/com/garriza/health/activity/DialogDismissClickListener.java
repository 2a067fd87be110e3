/*
 * Cancel-button handler that only dismisses the common dialog it was built with, leaving the
 * activity's state untouched.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final PlanMainActivity activity;
    final CommonDialog dialog;

    DialogDismissClickListener(PlanMainActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
