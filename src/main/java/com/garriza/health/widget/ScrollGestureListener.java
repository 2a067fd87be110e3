/*
 * Reports a scroll as handled only when its vertical distance is larger than its horizontal one.
 * Equal distances count as not handled.
 */
package com.garriza.health.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ViewPagerScrollView view;


    ScrollGestureListener(ViewPagerScrollView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
