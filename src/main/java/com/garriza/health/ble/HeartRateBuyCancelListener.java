/*
 * Cancel handler for the heart-rate band purchase dialog: it only dismisses the dialog and makes
 * no call on the activity, so no purchase is confirmed.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

class HeartRateBuyCancelListener implements android.view.View.OnClickListener {
   final HeartRateBuyActivity activity;
   final HeartRateBandDialog dialog;
   HeartRateBuyCancelListener(HeartRateBuyActivity activity,HeartRateBandDialog dialog){
      this.activity=activity;
      this.dialog=dialog;
   }
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
