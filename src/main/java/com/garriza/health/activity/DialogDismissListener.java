/*
 * Click handler that closes the heart-rate band dialog it was built with, without dialing or
 * changing anything else.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

class DialogDismissListener implements View.OnClickListener {

    final PlanMainActivity activity;
    final HeartRateBandDialog dialog;

    DialogDismissListener(PlanMainActivity activity, HeartRateBandDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
