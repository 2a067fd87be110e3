/*
 * Sets the activity's sendInProgress flag on every touch and returns false, so the view still
 * receives and handles the touch.
 */
package com.garriza.health.moments;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final MomentsBaseActivity activity;

    FocusTouchListener(MomentsBaseActivity momentsBaseActivity) {
        this.activity = momentsBaseActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.sendInProgress = true;
        return false;
    }
}
