/*
 * Runnable posted after a failed meal photo publish; it calls markMealDone on the activity with
 * the listener's meal type and true.
 */
package com.garriza.health.plan.vertebra;

class DietaryRefreshRunnable implements Runnable {
	final PublishFailedListener parent;

	DietaryRefreshRunnable(PublishFailedListener _parent) {
		parent = _parent;
	}

	@Override
	public void run() {
		parent.activity.markMealDone(parent.mealType, true);
	}
}
