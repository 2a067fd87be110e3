/*
 * Reply that holds one step count under data; callers reach it through getData().getStep(), so
 * data needs a null check first.
 */
package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetActivityStepsAck extends AutoJsonAck {

    public ActivitySteps data;

    public ActivitySteps getData() {
        return data;
    }

    public void setData(ActivitySteps data) {
        this.data = data;
    }

    public static class ActivitySteps {
        /**
         * 0 when the reply leaves it out.
         */
        public int step;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }
}
