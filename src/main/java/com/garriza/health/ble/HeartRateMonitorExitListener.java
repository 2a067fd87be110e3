/*
 * Exit handler for a monitor dialog: it finishes the activity, then dismisses the dialog; unlike
 * the reset handler it does not stop the heart-rate measure.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorExitListener implements View.OnClickListener {

    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;

    HeartRateMonitorExitListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
