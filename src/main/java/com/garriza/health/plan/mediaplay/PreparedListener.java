/*
 * Runs once the media player is prepared: the duration sets the seek bar range and the duration
 * label, the surface background is made transparent, the message 0 progress loop starts and
 * playback begins.
 */
package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;
import android.util.Log;

import com.lorrivex.mtk.log.Logger;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final HFMediaView videoView;

    PreparedListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Logger.beginInfo().p("MediaPlay_").p(" player ").end();

        int duration = player.getDuration();
        Log.d("onCompletion", duration + "");
        videoView.seekBar.setMax(duration);
        // Same formatting as the progress loop, e.g. 95000 ms gives 95 s, shown as 01'35".
        duration /= 1000;
        int min = duration / 60;
        min = min % 60;
        int second = duration % 60;
        videoView.durationText.setText(String.format("%02d'%02d\"", min, second));
        videoView.surfaceView.setBackgroundColor(0);
        // A second prepare must not start a second progress loop.
        videoView.handler.removeMessages(0);
        videoView.handler.sendEmptyMessage(0);
        videoView.startPlayer();
    }
}
