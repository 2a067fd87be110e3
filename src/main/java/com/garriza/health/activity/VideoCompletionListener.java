/*
 * Restarts the activity's media player each time playback completes, so the video loops.
 */
package com.garriza.health.activity;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlanVideoDetailActivity activity;

    VideoCompletionListener(PlanVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.start();
    }
}
