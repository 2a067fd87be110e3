package com.garriza.health.feed;

import android.support.v4.view.ViewPager;

/**
 * Swiping the community pages keeps the top indicator and currentTab on the shown page.
 */
class CommunityPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final CommunityFragment fragment;

	CommunityPageChangeListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.currentTab = position;
		if (fragment.topIndicator != null) {
			fragment.topIndicator.setTabsDisplay(position);
		}
	}
}
