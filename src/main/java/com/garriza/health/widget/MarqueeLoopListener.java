/*
 * Ends one marquee cycle: when the watched animation finishes, it tells the view its second
 * animation ended and, unless the view is stopped, starts the animations again.
 */
package com.garriza.health.widget;

import android.view.animation.Animation;

/**
 * 动画结束时通知 MarqueeView；若未停止则重新开始。
 */
class MarqueeLoopListener implements Animation.AnimationListener {
    final MarqueeView marquee;
    MarqueeLoopListener(MarqueeView marquee) { this.marquee = marquee; }

    public void onAnimationStart(Animation a) {}
    public void onAnimationEnd(Animation a) {
        marquee.onSecondAnimationEnd();
        if (!marquee.stopped) {
            marquee.startAnimations();
        }
    }
    public void onAnimationRepeat(Animation a) {}
}
