/*
 * Reacts to the home-refresh broadcast by reloading the user's band type into the bracelet home
 * screen and then redrawing that screen.
 */
package com.garriza.health.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garriza.healthSDK.login.LoginManager;

class BandRefreshReceiver extends BroadcastReceiver {
    final BraceletHomeActivity activity;

    BandRefreshReceiver(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.garriza.ble.bandhomerefresh")) {
            // The type is stored before refreshViews runs, so the redraw sees the new value.
            activity.deviceType = LoginManager.getInstance().getUserInfo().getBandType();
            activity.refreshViews();
        }
    }
}
