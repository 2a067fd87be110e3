/*
 * Hides the mood list footer on the main thread when the mood list response is null.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFooterRunnable implements Runnable {

	final MoodListCallback callback;

	HideFooterRunnable(MoodListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.footerView.setVisibility(View.GONE);
	}
}
