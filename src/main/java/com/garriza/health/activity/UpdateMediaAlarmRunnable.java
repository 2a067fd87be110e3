/*
 * Applies a confirmed alarm change: it sets or cancels the app's media alarm and switches the icon
 * to match.
 */
package com.garriza.health.activity;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;

class UpdateMediaAlarmRunnable implements Runnable {

    final UpdateMediaAlarmListener callback;

    UpdateMediaAlarmRunnable(UpdateMediaAlarmListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null or any value other than "1" takes the cancel branch.
        if ("1".equals(callback.enabled)) { //打开
            // Integer.parseInt throws NumberFormatException for a non-numeric hour or minute; the
            // plan id is passed as its decimal string.
            BaseApp.getAppManager().getMediaAlarm().setAlarm(Integer.parseInt(callback.hour), Integer.parseInt(callback.minute), "" + callback.activity.planId);
            callback.activity.mediaAlarmSwitch.setImageResource(R.drawable.habit_switch_on);
        } else {
            BaseApp.getAppManager().getMediaAlarm().cancelAlarm();
            callback.activity.mediaAlarmSwitch.setImageResource(R.drawable.habit_switch_off);
        }
    }
}
