/*
 * On the result broadcast, loads the saved test result from PreferenceStore into restMin,
 * defaultValue and the string resultValue, and moves the picker to that value when both picker
 * objects exist.
 */
package com.garriza.health.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garriza.healthSDK.util2.PreferenceStore;

class StaticHeartRateResultReceiver extends BroadcastReceiver {
   final StaticHeartRateActivity activity;
   StaticHeartRateResultReceiver(StaticHeartRateActivity activity){
      this.activity=activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Only the com.garriza.health.result action is handled; other actions are ignored.
      if(intent.getAction().equals("com.garriza.health.result")) {
         this.activity.restMin = PreferenceStore.getSaveTestingResult(this.activity);
         this.activity.defaultValue = this.activity.restMin;
         this.activity.resultValue = "" + this.activity.restMin;
         if(this.activity.pickerHelper != null && this.activity.picker != null) {
            // restMax gets the list index of restMin's string form, which setSelected then uses; a
            // saved 62, for example, selects the index that "62" has in the list.
            this.activity.restMax = this.activity.pickerHelper.indexOf(this.activity.restMin + "");
            this.activity.picker.setSelected(this.activity.restMax);
         }
      }

   }
}
