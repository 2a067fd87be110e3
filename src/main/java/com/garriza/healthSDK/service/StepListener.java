/*
 * Notified by StepCounterBase after each counted step, once the count has been incremented.
 */
package com.garriza.healthSDK.service;

public  interface StepListener {
	public abstract void onStepCounted();
}
