/*
 * Click events from the plan introduction view: close, start, and ripple completion.
 */
package com.garriza.health.activity;

public interface PlanIntroduceCallback {

    void onClose();

    void onStart();

    void onComplete();
}
