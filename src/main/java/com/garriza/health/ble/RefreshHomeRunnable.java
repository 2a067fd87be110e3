/*
 * Refreshes the bracelet home screen, optionally reloading data first; when the band is not
 * connected it shows the bottom layout and calls updateTextColors(false), and refreshViews runs in
 * every case.
 */
package com.garriza.health.ble;

import android.view.View;

class RefreshHomeRunnable implements Runnable {
    final BraceletHomeActivity activity;
    final boolean refresh;

    RefreshHomeRunnable(BraceletHomeActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        if (refresh) {
            activity.loadData();
        }
        if (!activity.bandDevice.isConnected2()) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.updateTextColors(false);
        }
        activity.refreshViews();
    }
}
