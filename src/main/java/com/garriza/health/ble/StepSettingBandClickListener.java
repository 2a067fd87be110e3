/*
 * On click, opens the band settings screen from the step settings screen.
 */
package com.garriza.health.ble;

import android.view.View;

class StepSettingBandClickListener implements View.OnClickListener {
   final StepSettingActivity activity;
   StepSettingBandClickListener(StepSettingActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      BandSettingActivity.start(this.activity);
   }
}
