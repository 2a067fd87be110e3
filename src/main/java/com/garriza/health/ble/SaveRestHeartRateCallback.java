/*
 * Ack callback for saving a resting heart rate: onMsg casts the incoming AckMsg to
 * SaveRestHeartRateAck before handing it to handleSaveAck; a message of any other type fails the
 * cast.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveRestHeartRateAck;
import com.garriza.healthSDK.service.AckCallback;

class SaveRestHeartRateCallback implements AckCallback {
   final StaticHeartRateActivity activity;
   
   SaveRestHeartRateCallback(StaticHeartRateActivity activity){
      this.activity=activity;
   }
   
   @Override
   public void onMsg(AckMsg msg) {
      this.handleSaveAck((SaveRestHeartRateAck)msg);
   }
   
   public void handleSaveAck(SaveRestHeartRateAck ack) {
   
   }
}
