/*
 * Runs after the pull-to-refresh delay: stops the spinner, resets the mood list to page 0, checks
 * the network and requests that page.
 */
package com.garriza.health.feed;

class RefreshMoodRunnable implements Runnable {

	final MoodListFragment fragment;

	RefreshMoodRunnable(MoodListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.page = 0;
		fragment.checkNetwork();
		fragment.loadPage(fragment.page);
	}
}
