package com.garriza.health.moments;

import android.view.MotionEvent;
import android.view.View;

class TouchDisallowListener implements View.OnTouchListener {
    final MomentsBaseActivity activity;

    TouchDisallowListener(MomentsBaseActivity momentsBaseActivity) {
        this.activity = momentsBaseActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.contentEdit == view) {
            // While the edit box is touched, its parents may not intercept, so they don't take
            // over its scrolling.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                // ACTION_UP (masked action) releases the parent and shows the switch bar;
                // false is always returned so the edit box still handles the event.
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    activity.switchBar.setVisibility(View.VISIBLE);
                    return false;
                default:
                    return false;
            }
        }
        return false;
    }
}
