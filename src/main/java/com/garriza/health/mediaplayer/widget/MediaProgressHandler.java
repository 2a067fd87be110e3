/*
 * Advances MediaProgressBar once per message. It requests a redraw, adds segmentStep / duration
 * pixels, caps the fill at the end of the current segment, reports to the listener and schedules
 * the next message one second later. With a step of 100 and a duration of 10, the fill grows 10 px
 * per second until it stops at the segment end.
 */
package com.garriza.health.mediaplayer.widget;

import android.os.Handler;
import android.os.Message;

class MediaProgressHandler extends Handler {
    final MediaProgressBar progressBar;

    MediaProgressHandler(MediaProgressBar progressBar) {
        super();
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 重绘一次
        progressBar.invalidate();

        progressBar.progressPx = progressBar.progressPx + progressBar.segmentStep / progressBar.duration;
        float maxPx = progressBar.currentSegment * progressBar.segmentStep;
        progressBar.progressPx = Math.min(maxPx, progressBar.progressPx);
        if (progressBar.progressListener != null) {
            progressBar.progressListener.onProgressChanged(progressBar.currentSegment, progressBar.progressPx);
        }
        if (progressBar.viewWidth == 0 || (progressBar.progressPx < progressBar.viewWidth
                || progressBar.progressPx <= maxPx)) {
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
