package com.garriza.health.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The heart band's device service is bound (HeartBandConnection): the bind screen searches again,
 * since a search started before the service was there found nothing.
 */
class HeartBandStartReceiver extends BroadcastReceiver {
    final BindBraceletActivity activity;

    HeartBandStartReceiver(BindBraceletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.garriza.ble.heartbandstart".equals(intent.getAction())) {
            activity.startSearch();
        }
    }
}
