/*
 * Bridges introduction-view events to the activity: close finishes it, start arms the ripple
 * listener, and ripple completion joins the plan.
 */
package com.garriza.health.activity;

class PlanIntroduceListener implements PlanIntroduceCallback {

    final PlanIntroduceActivity activity;

    PlanIntroduceListener(PlanIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void onStart() {
        // Joining waits for the ripple animation to complete rather than happening on the click
        // itself.
        activity.model.setRippleListener(this);
    }

    @Override
    public void onComplete() {
        activity.joinPlan();
    }
}
