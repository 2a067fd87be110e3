/*
 * Starts the marquee's first animation on its content view, beginning the first-then-second chain.
 */
package com.garriza.health.widget;

class MarqueeStartRunnable implements Runnable {
    final MarqueeView marquee;
    MarqueeStartRunnable(MarqueeView marquee) { this.marquee = marquee; }
    public void run() {
        marquee.contentView.startAnimation(marquee.firstAnimation);
    }
}
