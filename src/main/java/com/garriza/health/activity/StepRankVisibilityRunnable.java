/*
 * Runnable that shows the rank list's load-more view or removes it from layout with GONE, so the
 * change can be posted to a handler.
 */
package com.garriza.health.activity;

import android.view.View;

class StepRankVisibilityRunnable implements Runnable {

    final StepRankActivity activity;
    final boolean visible;

    StepRankVisibilityRunnable(StepRankActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        activity.loadMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
