package com.garriza.health;

import android.view.View;

class StepShareVisibilityRunnable implements Runnable {
    final StepShareMainActivity activity;

    StepShareVisibilityRunnable(StepShareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The container may be null when this runs; in that case nothing is made visible.
        if (activity.shareContainer != null) {
            activity.shareContainer.setVisibility(View.VISIBLE);
        }
    }
}
