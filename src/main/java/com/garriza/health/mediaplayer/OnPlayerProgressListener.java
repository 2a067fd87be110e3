/*
 * Turns each progress update reported through ProgressUpdateListener into a seek, passing the
 * value unchanged to seekTo on the player the fragment's player manager currently returns.
 */
package com.garriza.health.mediaplayer;

import com.garriza.health.mediaplayer.widget.ProgressUpdateListener;

class OnPlayerProgressListener implements ProgressUpdateListener {

    final MediaPlayerFragment fragment;

    OnPlayerProgressListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdate(int progress) {
        fragment.mPlayerManager.getPlayer().seekTo(progress);
    }
}
