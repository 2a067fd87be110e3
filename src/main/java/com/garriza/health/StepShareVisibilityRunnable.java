package com.garriza.health;

import android.view.View;

class StepShareVisibilityRunnable implements Runnable {
    final StepShareMainActivity activity;

    StepShareVisibilityRunnable(StepShareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Brings back the back button hidden for the screenshot, when the view exists.
        if (activity.step_left != null) {
            activity.step_left.setVisibility(View.VISIBLE);
        }
    }
}
