/*
 * Starts the activity's media player as soon as it reports prepared, so playback begins without a
 * separate start call.
 */
package com.garriza.health.activity;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final PlanVideoDetailActivity activity;

    VideoPreparedListener(PlanVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer.start();
    }
}
