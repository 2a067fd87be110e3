package com.garriza.health.widget.scrollable;

/**
 * Strategy that picks where the header settles after release. Both methods get the current scroll
 * and header height. For example, with a header of 300, returning 0 or 300 snaps it fully open or
 * closed.
 */
public interface CloseUpAlgorithm {
    /**
     * Returns the final position to scroll to when the headerview is idle while being over the threshold 
     * scroll(e.g. when touch events have stopped, and the touched is lifted up).
     * 当释放触屏，在预设的范围内，header view需要重新调整停止的位置的计算。
     * @param view view变更范围的View。
     * @param currentScrollY Current scroll position.
     * @param headerViewHeight Total height of the view. header 的高度值。 
     * @return the final scroll position.
     */
    public int getIdleFinalY(ScrollableLayout view, int currentScrollY, int headerViewHeight);

    /**
     * Returns the final position to scroll to when the headerview is flinged while being over the threshold
     * scroll(e.g. when touch events have stopped, and the touched is lifted up).
     *
     * @param view view变更范围的View。
     * @param isFlingDown whether the fling goes down.
     * @param velocityY fling velocity on the y axis.
     * @param currentScrollY Current scroll position.
     * @param headerViewHeight Total height of the view. header 的高度值。
     */
    public int getFlingFinalY(ScrollableLayout view, boolean isFlingDown, int velocityY, int currentScrollY, int headerViewHeight);
}
