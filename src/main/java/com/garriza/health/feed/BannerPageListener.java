/*
 * Maps the selected pager page to HomeMoodFragment's bannerIndex and rebuilds its dot indicator;
 * scroll callbacks are ignored.
 */
package com.garriza.health.feed;

import android.support.v4.view.ViewPager;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeMoodFragment fragment;

    public BannerPageListener(HomeMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // A count of 0 is checked first because position % 0 would throw ArithmeticException; e.g.
        // position 4 with 2 banners yields index 0.
        if (fragment.bannerCount > 0) {
            fragment.bannerIndex = position % fragment.bannerCount;
        } else {
            fragment.bannerIndex = 0;
        }

        // updateIndicator reads bannerIndex, so the index must be set before this call.
        fragment.updateIndicator();
    }
}
