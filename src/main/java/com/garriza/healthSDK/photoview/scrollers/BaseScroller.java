/*
 * Drives fling animations through OverScroller behind the ScrollerProxy interface. Callers start a
 * fling, then repeatedly call computeScrollOffset and read getCurrX and getCurrY while it returns
 * true, or stop early with forceFinished.
 */
package com.garriza.healthSDK.photoview.scrollers;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class BaseScroller extends ScrollerProxy {

    /**
     * The scroller used.
     */
    protected final OverScroller overScroller;

    /**
     * When set, the next {@link #computeScrollOffset()} call runs the scroller once more before returning.
     */
    private boolean isFirstCompute = false;

    public BaseScroller(Context context) {
        overScroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY give the distance the position may run past the min and max bounds
        // during the fling.
        overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        overScroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        if (isFirstCompute) {
            overScroller.computeScrollOffset();
            isFirstCompute = false;
        }
        // True while the fling is still moving; position is read after each true result.
        return overScroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        // Mirrors OverScroller, so it reports true once the fling ends or is forced finished.
        return overScroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return overScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return overScroller.getCurrY();
    }
}
