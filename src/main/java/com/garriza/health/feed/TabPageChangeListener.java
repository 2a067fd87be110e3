/*
 * Keeps HomeFragment's tab underline and labels in step with its two-tab pager, sliding the
 * underline during a swipe and updating selectedTab, colours and analytics when a page is
 * selected.
 */
package com.garriza.health.feed;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;

	TabPageChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.tabLine.getLayoutParams();
		// Between two tabs position is 0 in either direction. From tab 0 the margin grows with the
		// offset: 1080 px at offset 0.5 gives 270. From tab 1 it shrinks back from 540: offset
		// 0.25 gives 540 minus 0.75 times 540, which is 135.
		if (fragment.selectedTab == 0 && position == 0) {
			layoutParams.leftMargin = (int) (fragment.selectedTab * (fragment.screenWidth / fragment.tabCount)
					+ positionOffset * ((float)fragment.screenWidth * 1.0/ fragment.tabCount));
		} else if (fragment.selectedTab == 1 && position == 0) {
			layoutParams.leftMargin = (int) (fragment.selectedTab * (fragment.screenWidth / fragment.tabCount)
					- (1 - positionOffset) *  ((float)fragment.screenWidth * 1.0/ fragment.tabCount) );
		}
		fragment.tabLine.setLayoutParams(layoutParams);
	}

	@Override
	public void onPageSelected(int position) {
		// Stored before recolouring; pages 0 and 1 each log their own analytics event.
		fragment.selectedTab = position;
		fragment.updateTabColors(fragment.selectedTab);
		if (position == 0) {
			MobclickAgent.onEvent(fragment.getActivity(), "event_4");
		}
		if (position == 1) {
			MobclickAgent.onEvent(fragment.getActivity(), "event_5");
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
