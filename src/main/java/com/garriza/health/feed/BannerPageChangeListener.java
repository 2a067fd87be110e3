/*
 * Keeps HomeFragment's bannerIndex in step with the page the ViewPager selects, then asks the
 * fragment to redraw its dots; the scroll callbacks do nothing.
 */
package com.garriza.health.feed;

import android.support.v4.view.ViewPager;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    public BannerPageChangeListener(HomeFragment fragment) {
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

        // The modulo maps any page position back into the banner range, e.g. position 7 with 3
        // banners gives index 1; the guard avoids dividing by zero when no banners are loaded.
        if (fragment.bannerCount > 0) {
            fragment.bannerIndex = position % fragment.bannerCount;
        } else {
            fragment.bannerIndex = 0;
        }

        fragment.updateBannerDots();
    }
}
