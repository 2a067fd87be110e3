/*
 * Selects the habit tab, index 1, when its label is tapped; moveTabLine then shifts the underline
 * and the pager.
 */
package com.garriza.health.feed;

import android.view.View;

class HabitTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HabitTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectedTab = 1;
		fragment.moveTabLine(fragment.selectedTab);
	}
}
