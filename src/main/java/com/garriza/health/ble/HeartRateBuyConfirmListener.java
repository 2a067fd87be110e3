/*
 * Confirm handler for the purchase dialog: it calls the activity's confirmPurchase first and
 * dismisses the dialog only after that call returns.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

class HeartRateBuyConfirmListener implements android.view.View.OnClickListener {
   final HeartRateBuyActivity activity;
   final HeartRateBandDialog dialog;
   HeartRateBuyConfirmListener(HeartRateBuyActivity activity,HeartRateBandDialog dialog){
      this.activity=activity;
      this.dialog=dialog;
   }
    @Override
    public void onClick(View v) {
        this.activity.confirmPurchase();
        this.dialog.dismiss();
    }
}
