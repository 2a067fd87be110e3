/*
 * Dialog handler that restarts measuring: stops the current heart-rate measure, sends
 * requestStaticHeartRate(0), starts a new measure on the activity and closes the dialog.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorClearListener implements View.OnClickListener {
    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;
    HeartRateMonitorClearListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // The running measure is stopped before the new one starts.
        this.activity.bandProxy.stopHeartRateMeasure();
        this.activity.bandProxy.requestStaticHeartRate(0);
        this.activity.startMeasure();
        this.dialog.dismiss();
    }
}
