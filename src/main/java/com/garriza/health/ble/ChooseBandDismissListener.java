/*
 * Click handler that closes the activity's Bluetooth dialog and does nothing else.
 */
package com.garriza.health.ble;

import android.view.View;

class ChooseBandDismissListener implements View.OnClickListener {
   final ChooseBandActivity activity;
   ChooseBandDismissListener(ChooseBandActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.bleDialog.dismiss();
   }
}
