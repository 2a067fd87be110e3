/*
 * Finishes a controller-hiding animation by setting the fragment's controller layout to GONE, so
 * the layout takes no space and receives no touches.
 */
package com.garriza.health.mediaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ControllerHideListener extends AnimatorListenerAdapter {
    final MediaPlayerFragment fragment;

    ControllerHideListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skipped when the fragment holds no layout reference.
        if (null != fragment.mControllerLayout) {
            fragment.mControllerLayout.setVisibility(View.GONE);
        }
    }
}
