package com.garriza.health.plan.vertebra;

class SuggestListUpdater implements Runnable {
	final SuggestListCallback callback;

	SuggestListUpdater(SuggestListCallback _callback) {
		callback = _callback;
	}

	@Override
	public void run() {
		// Reads suggests from the activity when this runs, not when it was posted.
		callback.activity.adapter
				.setSuggests(callback.activity.suggests);
	}
}
