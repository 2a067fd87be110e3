/*
 * Reconnect handler for the monitor's reconnectDialog: when the band proxy exists but is
 * disconnected and a device id is stored, it reconnects, scans for type 3 bands, and connects to
 * that id three seconds later.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.StringUtils;

class HeartRateMonitorSaveClickListener implements android.view.View.OnClickListener {
   final HeartRateMonitorActivity activity;
    HeartRateMonitorSaveClickListener(HeartRateMonitorActivity activity){
       this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // A null proxy or a live link skips the reconnect; the dialog is dismissed in every case.
        if(this.activity.bandProxy != null && !this.activity.bandProxy.isConnected2()) {
            String data = LoginManager.getInstance().getUserInfo().getBandDeviceId();
            if(!StringUtils.isEmpty(data)) {
                this.activity.bandProxy.reconnect();
                if(LoginManager.getInstance().getUserInfo().getBandType() == 3) {
                    this.activity.bandProxy.startScan();
                }

               // The connect call runs 3000 ms after reconnect and any scan have been started.
               BaseApp.getInstance().getMainHandler().postDelayed(new HeartRateMonitorDelayedUploadRunnable(this,data), 3000L);
            }
        }

        this.activity.reconnectDialog.dismiss();
    }
}
