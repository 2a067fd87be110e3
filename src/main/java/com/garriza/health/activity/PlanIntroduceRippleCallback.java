/*
 * Single callback fired when the start button's ripple view is clicked.
 */
package com.garriza.health.activity;

public interface PlanIntroduceRippleCallback {

    void onRippleClick();

}
