/*
 * Opens a fixed question page, a path with id 2 added after AppConfig's base URL, in
 * CordovaBrowserActivity; the step settings screen stays open beneath it.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;

class StepSettingQuestionListener implements View.OnClickListener {
   final StepSettingActivity activity;
   StepSettingQuestionListener(StepSettingActivity activity){
      this.activity=activity;
   }

   @Override
   public void onClick(View view) {
      String url = AppConfig.getBaseUrl() + "/CloudHealth/web/walking/question.html?id=2";
      CordovaBrowserActivity.start(this.activity, url);
   }
}
