/*
 * Toggles the playback controller when the video view is touched and schedules an automatic hide
 * through the fragment's handler with message 2, which PlayerHandler turns into
 * showController(false).
 */
package com.garriza.health.mediaplayer;

import android.view.MotionEvent;
import android.view.View;

import com.garriza.health.R;

class VideoPlayerTouchListener implements View.OnTouchListener {
    final MediaPlayerFragment fragment;

    VideoPlayerTouchListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.video_player_view: {
                // Toggle the controller; when shown, hide it again after 3 seconds
                if (fragment.mControllerLayout.getVisibility() == View.VISIBLE) {
                    fragment.showController(false);
                    // Removes a pending auto-hide so that it cannot fire after the controller has
                    // already been hidden by hand.
                    fragment.mHandler.removeMessages(2);
                } else {
                    fragment.showController(true);
                    fragment.mHandler.sendMessageDelayed(fragment.mHandler.obtainMessage(2), 3000L);
                }
                break;
            }
            default:
                break;
        }
        // Returns false, so the touch is not consumed and the view still gets to handle it.
        return false;
    }
}
