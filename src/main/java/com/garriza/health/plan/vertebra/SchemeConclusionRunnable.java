/*
 * Main-thread step that fills the stage screen from the conclusion the callback has already
 * stored.
 */
package com.garriza.health.plan.vertebra;

class SchemeConclusionRunnable implements Runnable {
	final SchemeConclusionCallback callback;

	SchemeConclusionRunnable(SchemeConclusionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.fillConclusion();
	}
}
