/*
 * Selects the plan tab, index 0, when its label is tapped; moveTabLine then shifts the underline
 * and the pager.
 */
package com.garriza.health.feed;

import android.view.View;

class PlanTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	PlanTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectedTab = 0;
		fragment.moveTabLine(fragment.selectedTab);
	}
}
