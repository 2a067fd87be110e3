/*
 * Runnable posted after a successful start reply; it raises the detail activity's subscribed count
 * first, then reloads its top info.
 */
package com.garriza.health.plan.seniorvertebra;

class RefreshAfterStartTask implements Runnable {
    final PlanStartOrQuitCallback owner;
    RefreshAfterStartTask(PlanStartOrQuitCallback a) {
        this.owner = a;
    }

    @Override
    public void run() {
        owner.activity.incrementSubSchemeCount();
        owner.activity.loadTopInfo();
    }
}
