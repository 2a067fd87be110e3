/*
 * Runnable that passes the data list of a mood-list reply to the BBS home activity's showMoods for
 * display.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetMoodListAck;

class MoodListUpdater implements Runnable {
	final MoodListCallback callback;
	final GetMoodListAck ack;

	MoodListUpdater(MoodListCallback _callback, GetMoodListAck _ack) {
		callback = _callback;
		ack = _ack;
	}

	@Override
	public void run() {
		callback.activity.showMoods(ack.data);
	}
}
