/*
 * Carries one step count for the running-step insert-or-update endpoint named by relativePath.
 */
package com.garriza.healthSDK.network.model;

public class SaveActivityStepsArg extends ArgMsg {
   private int step;

    public int getStep() {
        return step;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/activity/run-activity!insertOrUpdateRunningStep.action";
    }

    /**
     * No range check is made; any int, negative included, is stored.
     */
    public void setStep(int step) {
        this.step = step;
    }
}
