/*
 * Adds pinch scaling on top of multi-pointer dragging. A platform ScaleGestureDetector, wired to a
 * ScaleListener, sees each event first, and then the inherited drag and fling logic runs on the
 * same event.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
public class ScaleDragGestureDetector extends MultiPointerGestureDetector {

    protected final ScaleGestureDetector scaleDetector;

    public ScaleDragGestureDetector(Context context) {
        super(context);

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleListener(this);

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean isScaling() {
        // True only while the platform detector reports a pinch in progress.
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fed before the drag logic; both see every event, so a pinch can also produce drag
        // callbacks.
        scaleDetector.onTouchEvent(ev);

        return super.onTouchEvent(ev);
    }

}
