/*
 * Runnable that ends the view's loading state: downloading is cleared, the progress bar hidden and
 * the error layout shown, then unclickListener, if set, is notified.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

class HideControlsTask implements Runnable {
    final HFMediaView videoView;

    HideControlsTask(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void run() {
        videoView.setDownLoading(false);
        videoView.progressBar.setVisibility(View.GONE);
        videoView.errorLayout.setVisibility(View.VISIBLE);
        if (videoView.unclickListener != null) {
            videoView.unclickListener.onPlayRequested();
        }
    }
}
