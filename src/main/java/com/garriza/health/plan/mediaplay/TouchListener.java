/*
 * Touch handler that toggles the player controller while the progress bar is gone: showing it
 * schedules an automatic hide, and hiding it cancels that hide. It returns false, leaving the
 * event unconsumed.
 */
package com.garriza.health.plan.mediaplay;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final HFMediaView videoView;

    TouchListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (videoView.progressBar.getVisibility() == View.GONE) {
            if (!videoView.controllerShown) {
                videoView.showController();
                videoView.scheduleHide();
            } else {
                videoView.cancelHide();
                videoView.hideController();
            }
        }
        return false;
    }
}
