/*
 * Handler for the player view: message 0 refreshes the seek bar and played-time text, then
 * re-posts itself every 100 ms, a loop that runs until message 0 is removed; message 1 hides the
 * controller.
 */
package com.garriza.health.plan.mediaplay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlaybackHandler extends Handler {
    final HFMediaView videoView;

    PlaybackHandler(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Show current progress
                int pos = videoView.getCurrentPosition();
                videoView.seekBar.setProgress(pos);
                // Milliseconds become mm'ss" with minutes wrapped at 60, e.g. 3725400 ms gives
                // 3725 s, 62 minutes wrapped to 2, shown as 02'05".
                pos = pos / 1000;
                int min = pos / 60;
                min = min % 60;
                int second = pos % 60;
                String time = String.format("%02d'%02d\"", min, second);
                videoView.playedText.setText(time + "/");
                if (videoView.fullScreenTime.getVisibility() == View.VISIBLE) {
                    videoView.fullScreenTime.setText(time);
                }
                sendEmptyMessageDelayed(0, 100);
                break;
            case 1:
                videoView.hideController();
                break;
        }
        super.handleMessage(msg);
    }
}
