/*
 * Runnable posted after a successful quit; it reloads the plan list with isTest false, so showPlan
 * shows the untested layout when the reply arrives.
 */
package com.garriza.health.plan.seniorvertebra;

class ReloadAfterQuitTask implements Runnable {
    final PlanQuitCallback owner;
    ReloadAfterQuitTask(PlanQuitCallback a){
        this.owner =a;
    }

    @Override
    public void run() {
        owner.fragment.loadPlanList(false);
    }

}
