/*
 * Applies a history ack when the posted runnable runs: the pull-to-refresh spinner stops for every
 * outcome, including a null or failed ack.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;

class HeartRateHistoryRunnable implements Runnable {
   final HeartRateHistoryCallback callback;
   final GetHeartRateHistoryAck ack;
   HeartRateHistoryRunnable(HeartRateHistoryCallback callback, GetHeartRateHistoryAck ack){
      this.callback=callback;
      this.ack=ack;
   }
   @Override
   public void run() {
      this.callback.activity.mRefreshLayout.setRefreshing(false);
      // Only a non-null ack with recode 1 reaches showHistory; any other ack is dropped here.
      if(this.ack != null && 1 == this.ack.getRecode()) {
         this.callback.activity.showHistory(this.callback.reset, this.ack.data);
      }
   }
}
