/*
 * Click listener that finishes the StepCountErrorActivity passed to its constructor, so any click
 * closes that screen.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final StepCountErrorActivity activity;

	CloseClickListener(StepCountErrorActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
