/*
 * Ack callback for saving a maximum heart rate: onMsg casts the incoming AckMsg to
 * SaveMaxHeartRateAck and hands it to handleSaveAck; a message of any other type fails the cast.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateAck;
import com.garriza.healthSDK.service.AckCallback;

class SaveMaxHeartRateCallback implements AckCallback {
   final MaxHeartRateActivity activity;
   
   SaveMaxHeartRateCallback(MaxHeartRateActivity activity){
      this.activity=activity;
   }
   
   @Override
   public void onMsg(AckMsg msg) {
      this.handleSaveAck((SaveMaxHeartRateAck)msg);
   }
   
   public void handleSaveAck(SaveMaxHeartRateAck ack) {
   
   }
}
