/*
 * Shows the phone step count and derived calories; calories are steps divided by 39 with
 * truncation, so 780 steps gives 20 and 38 steps gives 0.
 */
package com.garriza.health.ble;

class UpdateStepsRunnable implements Runnable {
    final BraceletHomeActivity activity;

    UpdateStepsRunnable(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stepCount.setText(Integer.toString(activity.phoneStepSource.getSteps()));
        activity.calorieCount.setText((activity.phoneStepSource.getSteps() / 39) + "大卡");
    }
}
