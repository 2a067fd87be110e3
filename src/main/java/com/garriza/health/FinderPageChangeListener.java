package com.garriza.health;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class FinderPageChangeListener implements ViewPager.OnPageChangeListener {

    final FinderActivity activity;

    FinderPageChangeListener(FinderActivity finderActivity) {
        activity = finderActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.tabLine
                .getLayoutParams();
        // Each tab is a third of the screen wide. Dragging right adds offset times a third, and
        // dragging left subtracts (1 - offset). Example: width 1080, tab 1, page 0, offset 0.25
        // gives -0.75*360+360 = 90. Other combinations leave the margin unchanged.
        if (activity.currentTab == 0 && arg0 == 0) {
            layoutParams.leftMargin = (int) (arg1 * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 1 && arg0 == 0) {
            layoutParams.leftMargin = (int) (-(1 - arg1) * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 1 && arg0 == 1) {
            layoutParams.leftMargin = (int) (arg1 * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 2 && arg0 == 1) {
            layoutParams.leftMargin = (int) (-(1 - arg1) * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        }
        activity.tabLine.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int arg0) {
        // The margins above are measured from the most recently selected tab.
        activity.currentTab = arg0;
    }
}
