/*
 * A Scroller whose startScroll multiplies every requested duration by an adjustable factor, so
 * callers can slow down or speed up scroll animations. For example, a factor of 2.5 turns 250 ms
 * into 625 ms.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaleScroller extends Scroller {
    private double durationScale = 1.0;

    public ScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 设置缩放倍率
     * @param scale
     */
    public void setDurationScale(double scale){
        this.durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The int cast truncates toward zero, so 100 ms at a factor of 0.333 becomes 33 ms.
        super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
    }
}
