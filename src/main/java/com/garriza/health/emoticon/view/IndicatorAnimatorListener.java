/*
 * Animator listener that acts only when an indicator animation ends. It gives the first image the
 * focus bitmap and scales it back to 1 on both axes, gives the second image the normal bitmap,
 * then starts the indicator view's scaleAnimator.
 */
package com.garriza.health.emoticon.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

class IndicatorAnimatorListener implements Animator.AnimatorListener {

    final EmoticonsIndicatorView indicatorView;
    final ImageView firstImage;
    final ImageView secondImage;

    IndicatorAnimatorListener(EmoticonsIndicatorView indicatorView, ImageView firstImage, ImageView secondImage) {
        this.indicatorView = indicatorView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        firstImage.setImageBitmap(indicatorView.focusBitmap);
        ObjectAnimator scaleCurrentX = ObjectAnimator.ofFloat(firstImage, "scaleX", 1f);
        ObjectAnimator scaleCurrentY = ObjectAnimator.ofFloat(firstImage, "scaleY", 1f);
        AnimatorSet set = new AnimatorSet();
        // With one target value each, both animators run together from the image's current scale
        // to 1.
        set.play(scaleCurrentX).with(scaleCurrentY);
        set.start();

        secondImage.setImageBitmap(indicatorView.normalBitmap);

        // Starting the shared scaleAnimator here chains the next animation to the end of this one.
        indicatorView.scaleAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
