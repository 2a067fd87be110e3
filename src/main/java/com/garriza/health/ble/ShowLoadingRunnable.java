/*
 * Task that makes the bind screen's progress bar visible, for posting to a handler.
 */
package com.garriza.health.ble;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final BindBraceletActivity activity;

    ShowLoadingRunnable(BindBraceletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
