/*
 * Runs when a meal photo publish fails. It hides loading, drops the chosen photos and posts a
 * DietaryRefreshRunnable that calls markMealDone for this meal type.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.PublishBaseHandler.OnFailedListener;

class PublishFailedListener implements OnFailedListener {
	final DietaryBaseActivity activity;
	final int mealType;

	PublishFailedListener(DietaryBaseActivity _activity, int _mealType) {
		activity = _activity;
		mealType = _mealType;
	}

	@Override
	public void onFailed() {
		activity.dismissLoading();
		// Clearing the photos means the next attempt starts from an empty selection.
		activity.selectedPhotos.clear();
		BaseApp.getInstance().getMainHandler().post(new DietaryRefreshRunnable(this));
	}
}
