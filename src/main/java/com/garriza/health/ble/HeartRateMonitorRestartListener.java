/*
 * Dismisses the dialog first, then calls checkBeforeMeasure so the activity repeats its
 * pre-measure check; no band command is sent here directly.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorRestartListener implements View.OnClickListener {
    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;

    HeartRateMonitorRestartListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.checkBeforeMeasure();
    }
}
