/*
 * On the band home refresh broadcast, copies the logged-in user's current band type into the step
 * settings activity and redraws its band view; other actions are ignored.
 */
package com.garriza.health.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garriza.healthSDK.login.LoginManager;

class StepSettingRefreshReceiver extends BroadcastReceiver {
   final StepSettingActivity activity;
   StepSettingRefreshReceiver(StepSettingActivity activity){
      this.activity=activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if(intent.getAction().equals("com.garriza.ble.bandhomerefresh")) {
         this.activity.bandType = LoginManager.getInstance().getUserInfo().getBandType();
         this.activity.updateBandView();
      }

   }
}
