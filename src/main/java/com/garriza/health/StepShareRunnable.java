/*
 * When run, calls submitShareScore on StepShareMainActivity, with no arguments.
 */
package com.garriza.health;

class StepShareRunnable implements Runnable {
    final StepShareMainActivity activity;

    StepShareRunnable(StepShareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.submitShareScore();
    }
}
