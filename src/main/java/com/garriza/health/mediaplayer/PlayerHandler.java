/*
 * Handles queued UI messages for the player fragment: what 1 starts playback through the
 * controller, 2 hides the controller, 3 stops playback, and any other value is ignored.
 */
package com.garriza.health.mediaplayer;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

class PlayerHandler extends Handler {

    /**
     * Held weakly so queued messages do not keep the fragment alive; once it is collected,
     * handleMessage returns without acting.
     */
    WeakReference<Fragment> fragmentRef;

    PlayerHandler(MediaPlayerFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        MediaPlayerFragment fragment = (MediaPlayerFragment) fragmentRef.get();
        super.handleMessage(msg);
        if (fragment == null) {
            return;
        }
        switch (msg.what) {
            case 1: {
                fragment.getController().play();
                break;
            }
            case 2: {
                fragment.showController(false);
                break;
            }
            case 3: {
                fragment.getController().stop();
                break;
            }
            default:
                break;
        }
    }
}
