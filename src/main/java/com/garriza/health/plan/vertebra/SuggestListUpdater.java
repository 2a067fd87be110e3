package com.garriza.health.plan.vertebra;

class SuggestListUpdater implements Runnable {
	final SuggestListCallback callback;

	SuggestListUpdater(SuggestListCallback _callback) {
		callback = _callback;
	}

	@Override
	public void run() {
		// Reads suggestList from the activity when this runs, not when it was posted.
		callback.activity.suggestAdapter
				.showSuggestions(callback.activity.suggestList);
	}
}
