package com.garriza.healthSDK.photoview;

import android.view.MotionEvent;

/**
 * Pointer index of a pointer-up or pointer-down action.
 */
public final class PointerCompat {

    private PointerCompat() {
    }

    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
