/*
 * When run, passes the stored MotionEvent to the stored ViewGroup's dispatchTouchEvent, so a touch
 * can be delivered later by whatever queue executes this Runnable.
 */
package com.garriza.health.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

/** Runnable that dispatches a touch event to a ViewGroup. */
class DispatchTouchRunnable implements Runnable {
    final ObservableListView list;
    final ViewGroup group;
    final MotionEvent event;
    DispatchTouchRunnable(ObservableListView list, ViewGroup group, MotionEvent event) {
        this.list = list;
        this.group = group;
        this.event = event;
    }
    public void run() {
        group.dispatchTouchEvent(event);
    }
}
