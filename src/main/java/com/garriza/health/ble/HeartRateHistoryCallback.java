/*
 * Receives the heart-rate history ack, casts it to GetHeartRateHistoryAck, hides the loading
 * indicator at once and posts the screen update to the main handler as a HeartRateHistoryRunnable.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;
import com.garriza.healthSDK.service.AckCallback;

class HeartRateHistoryCallback implements AckCallback {
   final HeartRateHomeActivity activity;
   /**
    * Passed through unchanged to showHistory, together with the ack's data.
    */
   final boolean reset;
   HeartRateHistoryCallback(HeartRateHomeActivity activity,boolean reset){
      this.activity=activity;
      this.reset=reset;
   }
   public void handleHistoryAck(GetHeartRateHistoryAck ack) {
      this.activity.dismissLoading();
      BaseApp.getInstance().getMainHandler().post(new HeartRateHistoryRunnable(this,ack));
   }
   @Override
   public void onMsg(AckMsg msg) {
      this.handleHistoryAck((GetHeartRateHistoryAck)msg);
   }
}
