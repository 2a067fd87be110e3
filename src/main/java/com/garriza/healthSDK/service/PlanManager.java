package com.garriza.healthSDK.service;

/**
 * Keeps the plan the user has open; the spine-care home clears it when it is left by its back icon.
 */
public class PlanManager {
	private Object currentPlan;

	public void setCurrentPlan(Object plan) {
		this.currentPlan = plan;
	}
}
