/*
 * Contract for touch detectors: feed events in, query scaling, register the callback listener.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector2 {
    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();

    public void setOnGestureListener(OnGestureListener listener);
}
