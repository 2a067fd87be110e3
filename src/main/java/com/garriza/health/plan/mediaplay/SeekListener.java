/*
 * Seek bar listener that moves playback only for user drags.
 */
package com.garriza.health.plan.mediaplay;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final HFMediaView videoView;

    SeekListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
        // setProgress calls from the progress loop arrive with fromUser false, so they never
        // trigger seekTo.
        if (fromUser == true) {
            videoView.seekTo(pos);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
