/*
 * Records the on-screen positions of the four meal section views into the activity's location
 * arrays, which MealTabCheckListener uses for scroll offsets.
 */
package com.garriza.health.plan.vertebra;

class LocationCaptureRunnable implements Runnable {
	final DietaryBaseActivity activity;

	LocationCaptureRunnable(DietaryBaseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void run() {
		// Each array is filled in place, with x at [0] and y at [1]; the values only mean
		// something once the views are laid out.
		activity.breakfastView.getLocationOnScreen(activity.breakfastLocation);
		activity.lunchView.getLocationOnScreen(activity.lunchLocation);
		activity.dinnerView.getLocationOnScreen(activity.dinnerLocation);
		activity.otherView.getLocationOnScreen(activity.otherLocation);
	}
}
