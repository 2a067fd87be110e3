/*
 * Calls notifyDataSetChanged on a MomentAdapter when run; replaceMoments posts it to the adapter's
 * handler, so the refresh runs on that handler's thread.
 */
package com.garriza.health.adapter;

class NotifyDataSetChangedRunnable implements Runnable {
	final MomentAdapter adapter;

	NotifyDataSetChangedRunnable(MomentAdapter momentAdapter) {
		adapter = momentAdapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
