/*
 * Dialog handler that closes the heart-rate monitor screen: the activity is finished first and the
 * dialog dismissed afterwards, with no band command sent.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.BaseDialog;

class HeartRateMonitorCloseListener implements View.OnClickListener {

    final HeartRateMonitorActivity activity;
    final BaseDialog dialog;

    HeartRateMonitorCloseListener(HeartRateMonitorActivity activity,BaseDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
