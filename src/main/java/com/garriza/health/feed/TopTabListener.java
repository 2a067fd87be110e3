/*
 * Reacts to a top indicator tab choice in CommunityFragment: stores the index, reloads that page
 * from its first page, logs an analytics event and moves the pager.
 */
package com.garriza.health.feed;

import com.garriza.health.widget.OnIndexSelectedListener;
import com.umeng.analytics.MobclickAgent;

class TopTabListener implements OnIndexSelectedListener {

	final CommunityFragment fragment;

	TopTabListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		fragment.currentTab = index;
		switch (index) {
			// Casts follow the page order set in setupPages; an index outside 0 to 2 skips the
			// reload but still moves the pager.
			case 0:
				((HomeMoodFragment) fragment.fragments.get(index)).refreshPage(0);
				MobclickAgent.onEvent(fragment.activity, "event_41");
				break;
			case 1:
				((MoodListFragment2) fragment.fragments.get(index)).loadPage(0);
				MobclickAgent.onEvent(fragment.activity, "event_42");
				break;
			case 2:
				((MoodListFragment) fragment.fragments.get(index)).loadPage(0);
				MobclickAgent.onEvent(fragment.activity, "event_43");
				break;
		}

		fragment.pagerAdapter.notifyDataSetChanged();
		fragment.viewPager.setCurrentItem(index);
	}
}
