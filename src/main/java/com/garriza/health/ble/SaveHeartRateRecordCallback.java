/*
 * Handles the ack for saving a heart-rate record: hides loading, shows the server message as a
 * toast on failure, then opens the walking end page in CordovaBrowserActivity and finishes the
 * monitor screen.
 */
package com.garriza.health.ble;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class SaveHeartRateRecordCallback implements AckCallback {
    final HeartRateMonitorActivity activity;
    SaveHeartRateRecordCallback(HeartRateMonitorActivity activity){
        this.activity=activity;
    }
    public void handleSaveAck(SaveHeartRateRecordAck ack) {
        this.activity.dismissLoading();
        // A null ack or recode 1 shows no toast, yet the end page still opens and the screen still
        // finishes.
        if(ack!=null && 1!=ack.getRecode()) {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
        String url = AppConfig.getBaseUrl() + "/CloudHealth/web/walking/end.html";
        CordovaBrowserActivity.start(this.activity,url);
        this.activity.finish();
    }

    @Override
    public void onMsg(AckMsg msg) {
        this.handleSaveAck((SaveHeartRateRecordAck)msg);
    }
}
