/*
 * Callbacks for the phases of a touch gesture: start, moves with offsets, an intercept query told
 * whether the event was handled, and end.
 */
package com.garriza.health.widget;

import android.view.MotionEvent;

public interface OnTouchGestureListener {


    void onTouchStart(MotionEvent event);

    void onTouchMove(MotionEvent event, float moveX, float moveY);

    boolean onTouchIntercept(MotionEvent event, boolean handled, float moveX, float moveY);


    void onTouchEnd(MotionEvent event);
}
