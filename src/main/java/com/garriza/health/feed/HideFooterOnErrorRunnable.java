/*
 * Hides the mood list footer on the main thread after the server returns a result code other than
 * 1.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFooterOnErrorRunnable implements Runnable {

	final MoodListCallback callback;

	HideFooterOnErrorRunnable(MoodListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.footerView.setVisibility(View.GONE);
	}
}
