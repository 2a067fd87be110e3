/*
 * When run, asks the band settings activity to unbind the band, passing 1.
 */
package com.garriza.health.ble;

class BandSettingDelayedRunnable implements Runnable {
   final BandSettingActivity activity;
   BandSettingDelayedRunnable(BandSettingActivity activity){
      this.activity=activity;
   }

   @Override
   public void run() {
      this.activity.unbindBand(1);
   }
}
