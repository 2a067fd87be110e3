/*
 * Runnable posted when a record save reply is not successful; it makes the detail activity's
 * complete button clickable again.
 */
package com.garriza.health.plan.seniorvertebra;

class EnableCompleteButtonTask implements Runnable {
    final SaveSeniorPlanRecordListener owner;
    EnableCompleteButtonTask(SaveSeniorPlanRecordListener a) {
        this.owner = a;
    }

    @Override
    public void run() {
        owner.activity.mCompletedBtn.setClickable(true);
    }
}
