/*
 * Runs when a meal photo publish succeeds. It hides loading, drops the chosen photos and posts a
 * MealsCompletedBroadcast with the returned image URL and operation type.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.PublishBaseHandler.OnSucceedListener;

class PublishSucceedListener implements OnSucceedListener {
	final DietaryBaseActivity activity;
	final int mealType;

	PublishSucceedListener(DietaryBaseActivity _activity, int _mealType) {
		activity = _activity;
		mealType = _mealType;
	}

	@Override
	public void onSucceed(String imageUrl, int operateType) {
		activity.dismissLoading();
		activity.selectedPhotos.clear();
		// The argument order changes here: onSucceed receives imageUrl first, but the
		// MealsCompletedBroadcast constructor takes operateType before imageUrl.
		BaseApp.getInstance().getMainHandler()
				.post(new MealsCompletedBroadcast(this, operateType, imageUrl));
	}
}
