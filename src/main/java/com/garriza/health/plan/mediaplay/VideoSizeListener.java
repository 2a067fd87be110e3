/*
 * Video-size listener bound to an HFMediaView; each size change only writes a fixed info log line,
 * without the width or height.
 */
package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;

import com.lorrivex.mtk.log.Logger;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final HFMediaView videoView;

    VideoSizeListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        Logger.beginInfo().p("MediaPlay_").p(" player ").end();
    }
}
