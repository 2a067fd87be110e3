package com.garriza.health;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garriza.health.feed.LoadingFragment;

public class MessageCenterPagerAdapter extends FragmentPagerAdapter {

    final           MessageCenterActivity activity;
    private         FragmentManager       fragmentManager;
    /**
     * The page count is fixed at four by this array's length, whatever the size of the activity's
     * fragment list.
     */
    private final   String[]              pageIds         = new String[]{"1", "2", "3", "4"};

    public MessageCenterPagerAdapter(MessageCenterActivity messageCenterActivity,
            FragmentManager fm) {
        super(fm);
        activity = messageCenterActivity;
        fragmentManager = fm;
    }

    /**
     * position indexes the recorded titles list, which is filled in the order instantiateItem
     * runs.
     */
    public void refreshPage(int position) {
        LoadingFragment fragment = (LoadingFragment) fragmentManager
                .findFragmentByTag(activity.titles.get(position));
        // If no fragment carries that tag yet, nothing is retried.
        if (fragment != null) {
            fragment.onRetry();
        }
    }

    @Override
    public int getCount() {
        return pageIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 记录页面对应的 Fragment 标签，供 refreshPage 查找
        activity.titles.add(MessageCenterActivity
                .getSwitcherTag(container.getId(), (int) getItemId(position)));
        return super.instantiateItem(container, position);
    }
}
