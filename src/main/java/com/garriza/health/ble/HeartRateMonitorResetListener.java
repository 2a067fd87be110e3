/*
 * Stops the band's heart-rate measure before finishing the monitor screen and dismissing the
 * dialog, so the measure is stopped before the screen goes away.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorResetListener implements View.OnClickListener {

    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;

    HeartRateMonitorResetListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.bandProxy.stopHeartRateMeasure();
        this.activity.finish();
        this.dialog.dismiss();
    }
}
