/*
 * Stand-in for the vendor band SDK's sport record (com.band.sdk.model.ActivityRecord), not served
 * on Maven Central. The project's own copy com.a.a.model.ActivityRecord holds the step count; this
 * adds the calories that BraceletProxy reads and the SDK would fill from the band's sport frame.
 */
package com.band.sdk.model;

public class ActivityRecord extends com.a.a.model.ActivityRecord {
    private final float calories;

    public ActivityRecord(int steps, float calories) {
        setStepCount(steps);
        this.calories = calories;
    }

    public int getSteps() {
        return getStepCount();
    }

    public float getCalories() {
        return calories;
    }
}
