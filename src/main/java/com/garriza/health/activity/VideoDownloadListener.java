/*
 * Tracks the plan video download for the video detail screen: start, waiting and progress set the
 * downloading flag, while success, error, cancel and finish clear it. Start shows the arc
 * progress, success hands off to playOrDownload, and error swaps the arc for the error view.
 */
package com.garriza.health.activity;

import android.view.View;

import org.xutils.common.Callback;

import java.io.File;

class VideoDownloadListener implements Callback.ProgressCallback<File> {

    final PlanVideoDetailActivity activity;


    VideoDownloadListener(PlanVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.downloading = false;
    }

    @Override
    public void onLoading(long total, long current, boolean b) {
        activity.downloading = true;
        if (total > 0) {
            // 100L keeps the multiply in long before the int cast: 1,500,000 of 3,000,000 bytes
            // gives 50.
            activity.arcView.setProgress((int) (current * 100L / total));
        }
        // Redraws even when the total is unknown.
        activity.arcView.invalidate();
    }

    @Override
    public void onSuccess(File file) {
        activity.downloading = false;
        activity.playOrDownload();
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        activity.downloading = false;
        activity.arcView.setVisibility(View.INVISIBLE);
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        activity.downloading = false;
    }

    @Override
    public void onWaiting() {
        activity.downloading = true;
    }

    @Override
    public void onStarted() {
        activity.downloading = true;
        activity.arcView.setVisibility(View.VISIBLE);
    }
}
