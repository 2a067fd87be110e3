package com.garriza.health;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

class MessageCenterPageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageCenterActivity activity;

    MessageCenterPageChangeListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // The selected page is compared with savedPosition, the left page index from the last
        // scroll callback. Where two setCurrentPage calls are listed, both run in that order.
        if (activity.currentPosition == 0 && activity.savedPosition == 0) {
            if (activity.commentFragment.getPage() > 1) {
                activity.setCurrentPage(1);
            }
        } else if (activity.currentPosition == 1 && activity.savedPosition == 0) {
            activity.setCurrentPage(0);
            // shouldShowPraise is a one-shot flag. When it is set, only page 0 is applied and the
            // flag clears. Otherwise page 1 is applied after page 0.
            if (activity.shouldShowPraise) {
                activity.shouldShowPraise = false;
            } else {
                activity.setCurrentPage(1);
            }
        } else if (activity.currentPosition == 2 && activity.savedPosition == 1) {
            activity.setCurrentPage(1);
            activity.setCurrentPage(2);
        } else if (activity.currentPosition == 3 && activity.savedPosition == 2) {
            activity.setCurrentPage(3);
            activity.setCurrentPage(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.tabLine
                .getLayoutParams();
        // This is stored before the margin is computed, and onPageScrollStateChanged reads it.
        activity.savedPosition = position;
        if (activity.currentPosition == 0 && position == 0) {
            // There are four tabs, each a quarter of the screen wide. Example: width 1080, current
            // 2, position 1, offset 0.6 gives -0.4*270+540 = 432.
            layoutParams.leftMargin = (int) (positionOffset * (activity.screenWidth * 1.0 / 4)
                    + activity.currentPosition * (activity.screenWidth / 4));
        } else if (activity.currentPosition == 1 && position == 0) {
            layoutParams.leftMargin = (int) (-(1 - positionOffset) * (activity.screenWidth * 1.0
                    / 4) + activity.currentPosition * (activity.screenWidth / 4));
        } else if (activity.currentPosition == 1 && position == 1) {
            layoutParams.leftMargin = (int) (positionOffset * (activity.screenWidth * 1.0 / 4)
                    + activity.currentPosition * (activity.screenWidth / 4));
        } else if (activity.currentPosition == 2 && position == 1) {
            layoutParams.leftMargin = (int) (-(1 - positionOffset) * (activity.screenWidth * 1.0
                    / 4) + activity.currentPosition * (activity.screenWidth / 4));
        } else if (activity.currentPosition == 2 && position == 2) {
            layoutParams.leftMargin = (int) (positionOffset * (activity.screenWidth * 1.0 / 4)
                    + activity.currentPosition * (activity.screenWidth / 4));
        } else if (activity.currentPosition == 3 && position == 2) {
            layoutParams.leftMargin = (int) (-(1 - positionOffset) * (activity.screenWidth * 1.0
                    / 4) + activity.currentPosition * (activity.screenWidth / 4));
        }
        activity.tabLine.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.highlightTab(activity.currentPosition);
        // Pages 0 to 3 log the event ids click_141 to click_144.
        MobclickAgent.onEvent(activity, "click_14" + (activity.currentPosition + 1));
    }
}
