/*
 * Serves the owner's prebuilt fragment list to the ViewPager through the child fragment manager.
 * Count and items come straight from PagerFragment.fragments, so that list must be filled before
 * the adapter is set.
 */
package com.garriza.health.feed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

	class HistoryPagerAdapter extends FragmentStatePagerAdapter {
        final PagerFragment owner;
        
        HistoryPagerAdapter(PagerFragment owner,FragmentManager fb) {
			super(fb);
            this.owner = owner;
		}

		@Override
		public int getCount() {
			return owner.fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return owner.fragments.get(position);
		}
	}
