/*
 * Runnable that announces a finished meal publish by broadcasting com.garriza.MEALSCOMPLETED with
 * the meal type, operation type and image URL as extras.
 */
package com.garriza.health.plan.vertebra;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;

class MealsCompletedBroadcast implements Runnable {
	final PublishSucceedListener listener;
	final int operateType;
	final String imageUrl;

	MealsCompletedBroadcast(PublishSucceedListener _listener,
			int _operateType, String _imageUrl) {
		listener = _listener;
		operateType = _operateType;
		imageUrl = _imageUrl;
	}

	@Override
	public void run() {
		Intent intent = new Intent("com.garriza.MEALSCOMPLETED");
		// mealType is read from the listener, so it is the type that listener was built with;
		// receivers read the extras under these three keys.
		intent.putExtra("mealType", listener.mealType);
		intent.putExtra("operateType", operateType);
		intent.putExtra("imageUrl", imageUrl);
		BaseApp.getInstance().sendBroadcast(intent,
				AppConfig.broadcastReceiverName);
	}
}
