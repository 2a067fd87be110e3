/*
 * Dialog handler that resets the circular progress bar and closes the dialog; it sends no band
 * command and does not begin a measurement itself.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorStartListener implements View.OnClickListener {

    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;
    HeartRateMonitorStartListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.circularProgressBar.resetProgress();
        this.dialog.dismiss();
    }
}
