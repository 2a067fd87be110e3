/*
 * Click listener that hides the clicked view itself.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;

class HideOnClickListener2 implements View.OnClickListener {
	final VertebraHomeActivity activity;

	HideOnClickListener2(VertebraHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		// GONE also gives up the view's layout space, which INVISIBLE would keep.
		v.setVisibility(View.GONE);
	}
}
