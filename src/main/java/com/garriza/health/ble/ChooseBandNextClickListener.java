/*
 * On click, rejects Android versions below API 18 with a toast, opens the bracelet binding screen
 * when BLE is supported and Bluetooth is on, and otherwise shows the activity's
 * Bluetooth-not-found dialog.
 */
package com.garriza.health.ble;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;

class ChooseBandNextClickListener implements View.OnClickListener {
   final ChooseBandActivity activity;
   ChooseBandNextClickListener(ChooseBandActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
         BaseApp.getInstance().showToast(activity.getString(R.string.band_not_support));
      } else if(this.activity.bandDevice.isBleSupported() && this.activity.bandDevice.isBluetoothEnabled()) {
         Intent intent = new Intent();
         intent.setClass(this.activity, BindBraceletActivity.class);
         intent.putExtra("whichBand", 3);
         this.activity.startActivity(intent);
         // The chooser finishes right after launching, so pressing back from the binding screen
         // does not return to it.
         this.activity.finish();
      } else {
         this.activity.showBleNotFoundDialog();
      }
   }
}
