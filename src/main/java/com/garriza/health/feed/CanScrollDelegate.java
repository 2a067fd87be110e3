/*
 * Lets the home ScrollableLayout ask whether the tab page that HomeFragment's pager is showing can
 * scroll vertically, by passing the current item index and the direction to the pager adapter.
 */
package com.garriza.health.feed;

import com.garriza.health.widget.scrollable.CanScrollVerticallyDelegate;

class CanScrollDelegate implements CanScrollVerticallyDelegate {
	final HomeFragment fragment;


	CanScrollDelegate(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return fragment.tabAdapter.canScrollVertically(fragment.tabPager.getCurrentItem(), direction);
	}
}
