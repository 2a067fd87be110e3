/*
 * Ends a device scan on the bind screen and shows either the found-device list or the not-found
 * layout, depending on whether any device was collected.
 */
package com.garriza.health.ble;

import android.view.View;

class RefreshBindListRunnable implements Runnable {
    final BindBraceletActivity activity;

    RefreshBindListRunnable(BindBraceletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bandProxy.stopScan();
        if (activity.foundDevices.size() == 0) {
            // INVISIBLE keeps the hidden view's space in the layout.
            activity.deviceListView.setVisibility(View.INVISIBLE);
            activity.notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            activity.deviceListView.setVisibility(View.VISIBLE);
            activity.notFoundLayout.setVisibility(View.INVISIBLE);
        }
    }
}
