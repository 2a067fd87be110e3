package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;

import com.lorrivex.mtk.log.Logger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final HFMediaView videoView;

    ErrorListener(HFMediaView vv) {
        videoView = vv;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Logger.beginInfo().p("MediaPlay_").p(" player what=" + what + " extra=" + extra).end();
        // The view shows its load-failed layout. Returning true marks the error handled, so
        // MediaPlayer does not call the completion listener, which would set preparedAgain and
        // let a replay start the failed player.
        videoView.showErrorLayout();
        return true;
    }
}
