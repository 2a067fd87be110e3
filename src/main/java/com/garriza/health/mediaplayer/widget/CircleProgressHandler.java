/*
 * Drives the per-second count of CircleProgressBar. Each message requests a redraw, increments
 * currentProgress and passes the new value to the listener. It then stamps lastTickTime and
 * reschedules itself one second later, but only while the count is still below maxProgress.
 */
package com.garriza.health.mediaplayer.widget;

import android.os.Handler;
import android.os.Message;

class CircleProgressHandler extends Handler {
    final CircleProgressBar progressBar;

    CircleProgressHandler(CircleProgressBar progressBar) {
        super();
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        progressBar.invalidate();
        progressBar.currentProgress++;

        if (progressBar.progressListener != null) {
            progressBar.progressListener.onProgressUpdate(progressBar.currentProgress);
        }
        if (progressBar.currentProgress < progressBar.maxProgress) {
            progressBar.lastTickTime = System.currentTimeMillis();
            sendEmptyMessageDelayed(CircleProgressBar.REFRESH_PROGRESS, 1000);
        }
    }
}
