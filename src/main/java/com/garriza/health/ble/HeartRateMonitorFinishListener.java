/*
 * Finishes the monitor screen and dismisses the activity's own reconnectDialog, not a dialog
 * handed in at construction.
 */
package com.garriza.health.ble;

import android.view.View;

class HeartRateMonitorFinishListener implements View.OnClickListener {
    final HeartRateMonitorActivity activity;
    HeartRateMonitorFinishListener(HeartRateMonitorActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.reconnectDialog.dismiss();
    }
}
