/*
 * Configures an animator by giving it one fixed interpolator chosen at construction, so every
 * animator passed to configure eases the same way.
 */
package com.garriza.health.widget.scrollable;

import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

/**
 * 设置close up animation效果的 variables.  x->y结束后的动作执行的动画。（在动画效果运行前设置。）
 *
 */
public class InterpolatorCloseUpAnimatorConfigurator implements CloseUpAnimatorConfigurator {

    private final Interpolator mInterpolator;

    /**
     *
     * @param interpolator field for to the animator.
     */
    public InterpolatorCloseUpAnimatorConfigurator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    public void configure(ObjectAnimator animator) {
        // Replaces whatever interpolator the animator had, and the same instance is shared by
        // every animator configured here.
        animator.setInterpolator(mInterpolator);
    }
}
