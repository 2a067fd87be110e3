/*
 * Adds one to seconds for each message with what 1 and passes the new total to the activity's
 * updateDuration; case 1 then continues into default, so super.handleMessage runs for it too.
 */
package com.garriza.health.ble;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class HeartRateMonitorTickHandler extends Handler {
    int seconds = 0;
    /**
     * Held weakly so the handler does not keep a finished activity alive.
     */
    WeakReference<HeartRateMonitorActivity> activityRef;
    HeartRateMonitorTickHandler(HeartRateMonitorActivity activity){
        this.activityRef=new WeakReference<>(activity);
    }
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                ++this.seconds;
                this.activityRef.get().updateDuration(this.seconds);
            default:
                super.handleMessage(msg);
        }
    }
}
