/*
 * Click handler for tab views. It finds the clicked view's index in the strip and selects that
 * pager page; a view that matches no tab does nothing.
 */
package com.garriza.health.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final SlidingTabLayout owner;

	TabClickListener(final SlidingTabLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < this.owner.tabStrip.getChildCount(); i++) {
			if (v == this.owner.tabStrip.getChildAt(i)) {
				this.owner.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
