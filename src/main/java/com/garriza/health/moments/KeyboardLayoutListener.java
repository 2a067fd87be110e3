/*
 * Shows or hides the switch bar on every global layout pass, based on how much taller the root
 * view is than the anchor view.
 */
package com.garriza.health.moments;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MomentsBaseActivity activity;
    final View anchorView;

    KeyboardLayoutListener(MomentsBaseActivity momentsBaseActivity, View view) {
        this.activity = momentsBaseActivity;
        this.anchorView = view;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a root of 1920 px and an anchor of 1100 px give 820, which is above 100, so the
        // bar is shown unless sendInProgress is set. A gap of 100 or less always hides it.
        int displayHeight = anchorView.getRootView().getHeight() - anchorView.getHeight();
        if (100 < displayHeight && !activity.sendInProgress) {
            activity.switchBar.setVisibility(View.VISIBLE);
        } else {
            activity.switchBar.setVisibility(View.GONE);
        }
    }
}
