package com.garriza.health.widget.scrollable;

/**
 * Returns a duration, not a position. CloseUpAlgorithm.getIdleFinalY chooses where the idle scroll
 * ends, and this chooses how long it takes.
 */
public interface CloseUpIdleAnimationTime {
    /**
     * Returns the animation time used to scroll when the headerview is idle while being over the threshold
     * scroll(e.g. when touch events have stopped, and the touched is lifted up).
     *
     * @param view             The scrollable layout itself
     * @param topOfEndZone     Top of the region where scrolling is enabled
     * @param headerViewHeight Total height of the header view
     * @param animationTime    Scrolling animation time
     */
    long compute(ScrollableLayout view, int topOfEndZone, int headerViewHeight, int animationTime);
}
