package com.garriza.health;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class FinderPageChangeListener implements ViewPager.OnPageChangeListener {

    final FinderActivity activity;

    FinderPageChangeListener(FinderActivity finderActivity) {
        activity = finderActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.tabLine
                .getLayoutParams();
        // Each tab is a third of the screen wide. Dragging right adds offset times a third, and
        // dragging left subtracts (1 - offset). Example: width 1080, tab 1, page 0, offset 0.25
        // gives -0.75*360+360 = 90. Other combinations leave the margin unchanged.
        if (activity.currentTab == 0 && position == 0) {
            layoutParams.leftMargin = (int) (positionOffset * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 1 && position == 0) {
            layoutParams.leftMargin = (int) (-(1 - positionOffset) * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 1 && position == 1) {
            layoutParams.leftMargin = (int) (positionOffset * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        } else if (activity.currentTab == 2 && position == 1) {
            layoutParams.leftMargin = (int) (-(1 - positionOffset) * (activity.screenWidth * 1.0 / 3)
                    + activity.currentTab * (activity.screenWidth / 3));
        }
        activity.tabLine.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        // The margins above are measured from the most recently selected tab.
        activity.currentTab = position;
    }
}
