/*
 * Bound to the main looper, so message 1 runs replayAudio on the finish activity's thread
 * whichever thread sent it; other message codes are ignored.
 */
package com.garriza.health.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1: the finish sound is prepared, play it.
 */
class MediaFinishHandler extends Handler {

    final MediaFinishActivity activity;

    MediaFinishHandler(MediaFinishActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.replayAudio();
        }
    }
}
