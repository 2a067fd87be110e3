/*
 * Completion listener that starts the activity's media player again as soon as playback ends, so
 * the video keeps looping.
 */
package com.garriza.health.activity;

import android.media.MediaPlayer;

class PlanVideoLandscapeCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlanVideoLandscapeActivity activity;

    PlanVideoLandscapeCompletionListener(PlanVideoLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.start();
    }
}
