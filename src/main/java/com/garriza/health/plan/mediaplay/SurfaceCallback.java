/*
 * Surface lifecycle callback for the player view. It clears the surface when it changes while the
 * player is idle. On the first creation only, it resumes playback if the controller is hidden and
 * nothing is playing. It detaches the display when the surface goes away.
 */
package com.garriza.health.plan.mediaplay;

import android.view.SurfaceHolder;

import com.lorrivex.mtk.log.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {
    final HFMediaView videoView;

    SurfaceCallback(HFMediaView vv) {
        videoView = vv;
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger.beginInfo().p("MediaPlay_").p("").p(" surfaceChanged  ").end();
        if (videoView.mediaPlayer != null) {
            if (!videoView.mediaPlayer.isPlaying()) {
                videoView.clearSurface();
                return;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger.beginInfo().p("MediaPlay_").p("").p(" surfaceCreated  ").end();
        videoView.initialized = videoView.isControllerHidden();
        // playbackEnabled lets only the first creation resume playback; any later creation just
        // clears the surface.
        if (!videoView.playbackEnabled) {
            videoView.playbackEnabled = true;
        } else {
            videoView.clearSurface();
            return;
        }

        if (videoView.initialized && !videoView.playing) {
            videoView.attachDisplay();
            videoView.resumePlayer();
        } else {
            videoView.clearSurface();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.beginInfo().p("MediaPlay_").p("").p(" surfaceDestroyed  ").end();
        // Detaching stops the player drawing to the destroyed surface.
        if (videoView.mediaPlayer != null)
            videoView.mediaPlayer.setDisplay(null);
    }

}
