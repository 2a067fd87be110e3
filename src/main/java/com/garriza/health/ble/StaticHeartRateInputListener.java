/*
 * Receives the string picked on the static heart-rate screen and stores it as the activity's
 * resultValue, replacing any earlier pick.
 */
package com.garriza.health.ble;

import com.garriza.health.widget.StringCallback;

class StaticHeartRateInputListener implements StringCallback {
   final StaticHeartRateActivity activity;
   StaticHeartRateInputListener(StaticHeartRateActivity activity){
      this.activity=activity;
   }
   @Override
   public void onResult(String data) {
      this.activity.resultValue = data;
   }
}
