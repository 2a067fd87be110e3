/*
 * Serves CommunityFragment's pages straight from its shared fragments list, so the page count and
 * order follow that list; FragmentStatePagerAdapter saves and destroys page state as the ViewPager
 * requires.
 */
package com.garriza.health.feed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class CommunityPagerAdapter extends FragmentStatePagerAdapter {
	final CommunityFragment fragment;

	CommunityPagerAdapter(CommunityFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return fragment.fragments.get(pos);
	}
}
