/*
 * Runnable that stops the BBS home refresh indicator by calling setRefreshing(false) on the
 * activity's refreshLayout.
 */
package com.garriza.health.plan.vertebra;

class HealthBBSLoadRunnable implements Runnable {
	final HealthBBSHomeActivity activity;

	HealthBBSLoadRunnable(HealthBBSHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(false);
	}
}
