/*
 * Stores each picked value string in the activity's resultValue, replacing any earlier pick.
 */
package com.garriza.health.ble;

import com.garriza.health.widget.StringCallback;

class MaxHeartRateInputListener implements StringCallback {
   final MaxHeartRateActivity activity;
   MaxHeartRateInputListener(MaxHeartRateActivity activity){
      this.activity=activity;
   }
   @Override
   public void onResult(String data) {
      this.activity.resultValue = data;
   }
}
