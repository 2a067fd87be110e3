/*
 * Refreshes the band settings screen on retry, then checks the band link: a dropped link shows the
 * disconnected view, and a connected band of type 3 gets static and warning heart-rate requests.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.service.HeartBandProxy;

class BandSettingConnectRunnable implements Runnable {
    final BandSettingActivity activity;
    final boolean retry;

    BandSettingConnectRunnable(BandSettingActivity activity,boolean retry){
        this.activity=activity;
        this.retry=retry;
    }

    @Override
    public void run() {
            if(retry) {
                this.activity.refreshView();
            }

            // A connected band of any other type gets no request; for type 3 the casts below need
            // bandProxy to be a HeartBandProxy.
            if(!activity.bandProxy.isConnected2()) {
                this.activity.showDisconnectedView();
            } else if(LoginManager.getInstance().getUserInfo().getBandType() == 3) {
                ((HeartBandProxy)activity.bandProxy).startStaticHeartRate();
                ((HeartBandProxy)activity.bandProxy).requestWarningHeartRate();
            }
    }
}
