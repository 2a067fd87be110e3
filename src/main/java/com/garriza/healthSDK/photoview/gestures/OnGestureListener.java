/*
 * Callbacks the detectors raise: drag deltas, fling start and velocity, scale factor with focus
 * point.
 */
package com.garriza.healthSDK.photoview.gestures;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
