/*
 * Runnable that stores the received meals data on the activity and then renders it.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetDietaryInfoAck;

class DietaryInfoUpdater implements Runnable {
	final DietaryInfoListener callback;
	final GetDietaryInfoAck ack;

	DietaryInfoUpdater(DietaryInfoListener _callback, GetDietaryInfoAck _ack) {
		callback = _callback;
		ack = _ack;
	}

	@Override
	public void run() {
		// The field is set before showMeals runs, so code reached from showMeals sees the new
		// data.
		callback.activity.mealsInfo = ack.data;
		callback.activity.showMeals(ack.data);
	}
}
