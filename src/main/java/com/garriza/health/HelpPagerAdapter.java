package com.garriza.health;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class HelpPagerAdapter extends PagerAdapter {

    final HelpActivity activity;

    public HelpPagerAdapter(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.pageViews.get(position));
        // The added view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        return activity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own view, so reference equality is enough.
        return view == object;
    }

}
