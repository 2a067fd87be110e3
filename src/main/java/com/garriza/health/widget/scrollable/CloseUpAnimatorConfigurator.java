/*
 * Callback that adjusts the settings of an ObjectAnimator handed to it.
 */
package com.garriza.health.widget.scrollable;

import android.animation.ObjectAnimator;

public interface CloseUpAnimatorConfigurator {
    void configure(ObjectAnimator animator);
}
