/*
 * Click handler that closes the home screen's Bluetooth dialog held in the activity's bleDialog
 * field.
 */
package com.garriza.health.ble;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final BraceletHomeActivity activity;

    DismissDialogListener(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleDialog.dismiss();
    }
}
