/*
 * Contract for a touch gesture detector: feed it MotionEvents, ask whether a scale is under way,
 * and attach a listener.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.view.MotionEvent;

/**
 * @Title: GestureDetector.java
 * @Description:  手势识别器
 * 
 */
public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
