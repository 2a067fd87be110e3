/*
 * Main-thread task that redraws a walk card's step count, but only while that card is bound to
 * today.
 */
package com.garriza.health.plan.vertebra.view;

class RefreshStepsTask implements Runnable{

    final WalkPlanCard owner;

    RefreshStepsTask(WalkPlanCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.stepsSynced) {
            owner.refreshSteps();
        }
    }
}
