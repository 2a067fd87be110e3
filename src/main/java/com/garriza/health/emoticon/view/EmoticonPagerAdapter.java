/*
 * Pager adapter that serves the page view's pageViews list directly: the count is the list size,
 * instantiating adds the view at that position to the pager and returns the view itself as the
 * key, and destroying removes it again.
 */
package com.garriza.health.emoticon.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class EmoticonPagerAdapter extends PagerAdapter {

    final EmoticonsPageView pageView;

    EmoticonPagerAdapter(EmoticonsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageView.pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageView.pageViews.get(position));
        return pageView.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because the page view is its own key, an identity comparison is enough.
        return view == object;
    }

}
