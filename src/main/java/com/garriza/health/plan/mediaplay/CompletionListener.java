/*
 * When playback ends, the player view's cover, background and time views are shown again and
 * preparedAgain is set, the flag the error listener keeps unset on failure.
 */
package com.garriza.health.plan.mediaplay;

import android.media.MediaPlayer;
import android.view.View;

import com.lorrivex.mtk.log.Logger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final HFMediaView videoView;

    CompletionListener(HFMediaView vv){
        videoView = vv;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Logger.beginInfo().p("MediaPlay_").p(" player ").end();
        videoView.coverImage.setVisibility(View.VISIBLE);
        videoView.backgroundImage.setVisibility(View.VISIBLE);
        videoView.timeLayout.setVisibility(View.VISIBLE);
        videoView.preparedAgain = true;
    }
}
