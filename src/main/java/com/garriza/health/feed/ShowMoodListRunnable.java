/*
 * Carries a successful mood list response to the main thread, where it calls showMoodList on the
 * fragment held by the callback.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMoodListAck;

class ShowMoodListRunnable implements Runnable {

	final MoodListCallback callback;
	final GetMoodListAck ack;

	ShowMoodListRunnable(MoodListCallback callback, GetMoodListAck ack) {
		this.callback = callback;
		this.ack = ack;
	}

	@Override
	public void run() {
		callback.fragment.showMoodList(ack);
	}
}
