/*
 * Last main-thread step of a list load: it calls showPlan with the tested flag from the list
 * callback and the plan data from its reply.
 */
package com.garriza.health.plan.seniorvertebra;

class ReloadPlanTask implements Runnable {
    final PlanListReadyTask owner;
    ReloadPlanTask(PlanListReadyTask a) {
        this.owner = a;
    }

    @Override
    public void run() {
        owner.owner.fragment.showPlan(owner.owner.isTested,owner.ack.data);
    }
}
