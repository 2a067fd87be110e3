/*
 * Posted with a delay by the save-click listener; when run, it connects the activity's band proxy
 * to the stored device id.
 */
package com.garriza.health.ble;

class HeartRateMonitorDelayedUploadRunnable implements Runnable {
   final HeartRateMonitorSaveClickListener listener;
   final String data;
   HeartRateMonitorDelayedUploadRunnable(HeartRateMonitorSaveClickListener listener,String data){
      this.listener=listener;
      this.data=data;
   }

    @Override
    public void run() {
       listener.activity.bandProxy.connect(data);
    }
}
