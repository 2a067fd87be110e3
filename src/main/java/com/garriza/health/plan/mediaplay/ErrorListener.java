package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;

import com.lorrivex.mtk.log.Logger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final HFMediaView videoView;

    ErrorListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public boolean onError(MediaPlayer player, int arg1, int arg2) {
        Logger.beginInfo().p("MediaPlay_").p(" player ").end();
        // Returning true marks the error handled, so MediaPlayer does not call the completion
        // listener.
        return true;
    }
}
