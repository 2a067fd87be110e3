/*
 * Hides loading, then checks the heart band link: a missing link reveals the reconnect layout,
 * while a live one calls onConnected on the start button.
 */
package com.garriza.health.ble;

import android.view.View;

class HeartRateHomeReconnectRunnable implements Runnable {
   final HeartRateHomeActivity activity;
   HeartRateHomeReconnectRunnable(HeartRateHomeActivity activity){
      this.activity=activity;
   }

   @Override
   public void run() {
      this.activity.dismissLoading();
      if(!this.activity.heartBandProxy.isConnected2()) {
         this.activity.mReconnectLayout.setVisibility(View.VISIBLE);
      } else {
         this.activity.mStartBtn.onConnected();
      }
   }
}
