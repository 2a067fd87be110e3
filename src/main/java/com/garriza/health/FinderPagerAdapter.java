package com.garriza.health;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FinderPagerAdapter extends FragmentPagerAdapter {

    final FinderActivity activity;

    FinderPagerAdapter(FinderActivity finderActivity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        activity = finderActivity;
    }

    //得到每个页面
    @Override
    public Fragment getItem(int position) {
        // Pages come straight from the activity's fragment list, so the list must be filled before
        // the pager asks for items or its count.
        return activity.fragments.get(position);
    }

    //页面的总个数
    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
