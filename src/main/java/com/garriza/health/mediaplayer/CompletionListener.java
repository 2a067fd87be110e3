/*
 * Stops playback through the given PlaybackController whenever the MediaPlayer this listener is
 * registered on reaches the end of its media.
 */
package com.garriza.health.mediaplayer;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final PlaybackController controller;

    CompletionListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        controller.stop();
    }
}
