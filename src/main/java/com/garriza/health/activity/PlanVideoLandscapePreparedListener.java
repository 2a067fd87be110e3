/*
 * Prepared listener that starts the activity's media player once preparation is done; MediaPlayer
 * does not allow start before the player is prepared.
 */
package com.garriza.health.activity;

import android.media.MediaPlayer;

class PlanVideoLandscapePreparedListener implements MediaPlayer.OnPreparedListener {

    final PlanVideoLandscapeActivity activity;

    PlanVideoLandscapePreparedListener(PlanVideoLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer.start();
    }
}
