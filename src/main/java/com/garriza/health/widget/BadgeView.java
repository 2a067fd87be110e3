/*
 * A TextView badge that takes its target's place in the target's parent the first time it is
 * shown. The target moves into a new FrameLayout at the same index and with the same layout
 * params, and the badge is added to that frame in the corner chosen by setBadgePosition. After
 * that, show and hide only switch visibility.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge drawn over a target view: on first show the target is wrapped in a FrameLayout
 * that also holds this badge, placed in one of the corners (setBadgePosition).
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    private final View target;
    private int badgePosition = POSITION_TOP_RIGHT;
    /**
     * Set once the wrapping is done, so repeated show calls do not wrap the target a second time.
     */
    private boolean attached;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        setGravity(Gravity.CENTER);
        // Starts hidden; nothing is added to any layout until show is called.
        setVisibility(View.GONE);
    }

    /**
     * Takes effect only before the first show, because the gravity is read only while attaching.
     */
    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void show() {
        attach();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Overrides View.isShown to test only this view's own visibility, not its ancestors'.
     */
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    private void attach() {
        // Without a target, or with a parent that is not a ViewGroup, show still makes the badge
        // visible, but it is never placed in any layout.
        if (attached || target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The index and params are read before the target is removed, so the frame takes over its
        // exact slot and size.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target);
        int gravity;
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            // Any unknown position falls back to top right.
            default:
                gravity = Gravity.RIGHT | Gravity.TOP;
        }
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        attached = true;
    }
}
