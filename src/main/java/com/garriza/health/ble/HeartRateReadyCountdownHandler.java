/*
 * Drives a countdown on a weakly referenced ready activity: each message with what 1 lowers the
 * count and shows it, then reposts itself one second later until the count reaches zero, when the
 * monitor screen opens.
 */
package com.garriza.health.ble;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class HeartRateReadyCountdownHandler extends Handler {
   WeakReference<Activity> activityRef;
    int countdown = 3;
   HeartRateReadyCountdownHandler(HeartRateReadyActivity activity){
       this.activityRef=new WeakReference<>(activity);
   }
    @Override
    public void handleMessage(Message message) {
        HeartRateReadyActivity activity = (HeartRateReadyActivity)this.activityRef.get();
        switch(message.what) {
            case 1:
                --this.countdown;
                activity.updateCountdown(this.countdown);
                // Starting from 3, the first two messages leave 2 and 1 and each repost; the third
                // leaves 0 and calls goToHeartRateMonitor.
                if(this.countdown > 0) {
                    this.sendMessageDelayed(this.obtainMessage(1), 1000L);
                } else {
                    activity.goToHeartRateMonitor();
                }
            default:
                super.handleMessage(message);
        }
    }
}
