/*
 * Opens HomeFragment's add menu as a popup anchored below the tapped tool bar image.
 */
package com.garriza.health.feed;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	MoreClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showAddMenu(v);
	}
}
