/*
 * Reacts to each day chosen in the cover flow. It highlights the position, turns scrolling on or
 * off by scrollLimit, and starts a debounce thread so data loads only once the selection settles.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;
import android.widget.AdapterView;

class PagerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final VertebraHomeActivity activity;
	final int scrollLimit;

	PagerSelectionListener(VertebraHomeActivity activity, int scrollLimit) {
		this.activity = activity;
		this.scrollLimit = scrollLimit;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long l) {
		
		activity.dayAdapter.setCurrentIndex(position);
		activity.coverFlow.setCurrentPos(position);
		activity.dayAdapter.notifyDataSetChanged();

		// With scrollLimit 5, positions 0 to 4 keep scrolling enabled and position 5 disables it.
		if (position >= scrollLimit) {// scrollLimit 当前的限制天数
			activity.coverFlow.setScrollingEnabled(false);
		} else {
			activity.coverFlow.setScrollingEnabled(true);
		}

		// This is set before the thread starts because DebounceRunnable takes its snapshot of
		// lastDay as its first step.
		activity.lastDay = position;
		DebouncedPageHandler handler = new DebouncedPageHandler(this);
		new Thread(new DebounceRunnable(this, handler)).start();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

}
