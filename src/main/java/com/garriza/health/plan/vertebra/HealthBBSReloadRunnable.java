/*
 * Runnable that starts a refresh on the BBS home screen by calling autoRefresh on the activity's
 * refreshLayout.
 */
package com.garriza.health.plan.vertebra;

class HealthBBSReloadRunnable implements Runnable {
	final HealthBBSHomeActivity activity;

	HealthBBSReloadRunnable(HealthBBSHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.autoRefresh();
	}
}
