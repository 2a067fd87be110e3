/*
 * Applies a playback rate change to the fragment's current player: the integer rate goes to
 * setRate first, then the float show value goes to setSpeed.
 */
package com.garriza.health.mediaplayer;

import com.garriza.health.mediaplayer.widget.MediaProgressListener;

class OnPlayerRateListener implements MediaProgressListener {

    final MediaPlayerFragment fragment;

    OnPlayerRateListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int rate, float show) {
        fragment.mPlayerManager.getPlayer().setRate(rate);
        fragment.mPlayerManager.getPlayer().setSpeed(show);
    }
}
