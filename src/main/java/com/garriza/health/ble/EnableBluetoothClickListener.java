/*
 * Launches the system request to turn Bluetooth on and closes the dialog; startActivity is used,
 * so the user's answer is not reported back here.
 */
package com.garriza.health.ble;

import android.content.Intent;
import android.view.View;

class EnableBluetoothClickListener implements View.OnClickListener {
   final ChooseBandActivity activity;
   EnableBluetoothClickListener(ChooseBandActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
      this.activity.startActivity(intent);
      this.activity.bleDialog.dismiss();
   }
}
