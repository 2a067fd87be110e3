/*
 * Buffering listener bound to an HFMediaView; each buffering update only writes a fixed info log
 * line and leaves the view untouched.
 */
package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;

import com.lorrivex.mtk.log.Logger;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final HFMediaView videoView;

    BufferingListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        Logger.beginInfo().p("MediaPlay_").p(" player ").end();
    }
}
