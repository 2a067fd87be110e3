/*
 * Turns a raw touch stream into drag and fling callbacks for a single pointer. ACTION_DOWN records
 * the start point and opens a VelocityTracker. ACTION_MOVE reports deltas once movement passes the
 * touch slop, and ACTION_UP may report a fling; UP and CANCEL both release the tracker. Subclasses
 * pick which pointer is read by overriding getActiveX and getActiveY, which the handler calls for
 * every coordinate.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureDetector2{

    /**
     * Last reported drag point; until the slop is crossed it stays at the down point.
     */
    float lastTouchX;
    float lastTouchY;
    /**
     * Taken from the device configuration in pixels, so thresholds follow screen density.
     */
    final float touchSlop;
    final float minimumFlingVelocity;
    protected OnGestureListener listener;
    /**
     * Set once movement from the last point reaches touchSlop; cleared only on ACTION_DOWN.
     */
    private boolean isDragging;

    /**
     * Exists only between DOWN and UP or CANCEL, null otherwise.
     */
    private VelocityTracker velocityTracker;
    
    public BaseGestureDetector(Context context){
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        touchSlop = viewConfiguration.getScaledTouchSlop();
    };

    
    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    public boolean isScaling() {
        return false;
    }

    @Override
    public void setOnGestureListener(OnGestureListener l) {
        this.listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Compared against the raw action, so pointer-down and pointer-up actions match no case
        // and are ignored here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Get the velocity tracker and give it the event
                velocityTracker = VelocityTracker.obtain();

                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                } else {
                    Log.i("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                // Example: dx 3 and dy 4 give distance 5, so dragging starts if touchSlop is 5 or
                // less, and the first onDrag carries that whole displacement.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // The listener must be set before a drag reaches here; it is not null-checked.
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if(isDragging == true){
                    if (velocityTracker != null) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // 1000 gives velocities in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is at least minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            // Velocities are negated, so a finger moving right at 2000 px/s
                            // reports velocityX as -2000.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    // Released after every UP, dragging or not, so each gesture obtains a fresh
                    // tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        // Always consumes the event, so the rest of the gesture keeps arriving.
        return true;
    }
}
