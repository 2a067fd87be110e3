/*
 * On click, opens the band chooser from the step settings screen.
 */
package com.garriza.health.ble;

import android.view.View;

class StepSettingChooseBandListener implements View.OnClickListener {
   final StepSettingActivity activity;
   StepSettingChooseBandListener(StepSettingActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      ChooseBandActivity.start(this.activity);
   }
}
