/*
 * Runnable that binds a meals-info reply to the home screen's meal card.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetMealsInfoAck;

class MealsInfoUpdater implements Runnable {
	final MealsInfoCallback callback;
	final GetMealsInfoAck ack;

	MealsInfoUpdater(MealsInfoCallback _callback, GetMealsInfoAck _ack) {
		callback = _callback;
		ack = _ack;
	}

	@Override
	public void run() {
		// viewDay, isCurrentDay() and isLastDay() are read when this runs, not when the reply
		// arrived.
		callback.activity.mealCard.bindData(ack,
				callback.activity.viewDay, callback.activity.isCurrentDay(),
				callback.activity.isLastDay());
	}
}
