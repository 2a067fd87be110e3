/*
 * Animation listener for SelectPhotoActivity that hides the album list only once the animation
 * ends, so the list stays visible while the animation runs. Start and repeat events are ignored.
 */
package com.garriza.health.moments;

import android.view.View;
import android.view.animation.Animation;

class SelectPhotoAnimationListener implements Animation.AnimationListener {
    final SelectPhotoActivity activity;

    SelectPhotoAnimationListener(SelectPhotoActivity selectPhotoActivity) {
        this.activity = selectPhotoActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.albumList.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
