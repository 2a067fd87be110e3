/*
 * Runs flings through the plain Scroller for the same ScrollerProxy calls, without overscroll.
 */
package com.garriza.healthSDK.photoview.scrollers;

import android.content.Context;
import android.widget.Scroller;

public class LegacyScroller extends ScrollerProxy {

    /**
     * The scroller used.
     */
    private final Scroller scroller;

    public LegacyScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY are dropped because Scroller takes no overscroll range, so the position
        // stays within the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        // Advances the animation and returns true while it is still running; read getCurrX and
        // getCurrY after.
        return scroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
