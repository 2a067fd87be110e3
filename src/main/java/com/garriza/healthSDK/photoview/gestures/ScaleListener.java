/*
 * Forwards pinch updates from the platform scale detector to the owning detector's listener.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleDragGestureDetector gestureDetector;
    
    ScaleListener(ScaleDragGestureDetector scaleDragGestureDetector){
        gestureDetector = scaleDragGestureDetector;
    }
    
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A NaN or infinite factor is dropped; returning false leaves the platform detector
        // accumulating movement instead of treating the step as handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
            return false;

        // Reads the owner's listener field directly, so it must be set before a pinch.
        gestureDetector.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Accepting every start lets the pinch proceed.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }
}
