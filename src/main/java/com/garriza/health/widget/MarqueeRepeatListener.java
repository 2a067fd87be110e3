/*
 * Watches the first marquee animation: it reports the start to the view and, when that animation
 * ends, starts secondAnimation on contentView unless the view is stopped.
 */
package com.garriza.health.widget;

import android.view.animation.Animation;

/**
 * 动画开始时通知 MarqueeView；结束后若未停止则启动第二段动画。
 */
class MarqueeRepeatListener implements Animation.AnimationListener {
    final MarqueeView marquee;
    MarqueeRepeatListener(MarqueeView marquee) { this.marquee = marquee; }

    public void onAnimationStart(Animation a) {
        marquee.onFirstAnimationStart();
    }

    public void onAnimationEnd(Animation a) {
        if (!marquee.stopped) {
            marquee.contentView.startAnimation(marquee.secondAnimation);
        }
    }

    public void onAnimationRepeat(Animation a) {}
}
