/*
 * Handles the exercise-info reply. The loading indicator is hidden first for every reply, and a
 * null reply then stops. Return code 1 posts an ExerciseInfoRunnable to the main handler, and any
 * other code toasts the server message.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetExerciseAck;
import com.garriza.healthSDK.service.AckCallback;

class ExerciseInfoCallback implements AckCallback {
	final VertebraHomeActivity activity;

	ExerciseInfoCallback(VertebraHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMsg(AckMsg msg) {
		onExerciseInfo((GetExerciseAck) msg);
	}

	public void onExerciseInfo(GetExerciseAck ack) {
		activity.dismissLoading();
		if (null == ack)
			return;

		if (1 == ack.getRecode()) {
				BaseApp.getInstance().getMainHandler()
						.post(new ExerciseInfoRunnable(this, ack));
		} else {
			BaseApp.getInstance().showToast(ack.getMsg());
		}

	}
}
