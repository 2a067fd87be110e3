/*
 * Callback interface with a single no-argument method, onDataReady.
 */
package com.garriza.health.plan.mediaplay;

public interface DataReadyListener {
	void onDataReady();
}
