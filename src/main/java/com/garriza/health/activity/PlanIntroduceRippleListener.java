/*
 * Ripple-click handler that removes the ripple completion listener from the activity's view model,
 * so completion no longer joins the plan.
 */
package com.garriza.health.activity;

class PlanIntroduceRippleListener implements PlanIntroduceRippleCallback{

    final PlanIntroduceActivity activity;

    PlanIntroduceRippleListener(PlanIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRippleClick() {
        activity.model.clearRippleListener();
    }
}
