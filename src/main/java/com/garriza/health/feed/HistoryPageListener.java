/*
 * Keeps PagerFragment's current index, fragment and title in step with the ViewPager, registered
 * in PagerFragment.initPager. It writes the owner's fields directly, restarts the selected page's
 * chart animation and can dismiss the swipe guide.
 */
package com.garriza.health.feed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class HistoryPageListener implements OnPageChangeListener{
    
    final PagerFragment owner;
    
    HistoryPageListener(PagerFragment owner){
        this.owner = owner;
    }
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      
  }

  @Override
  public void onPageSelected(int position) {
      owner.currentIndex = position;
      owner.currentFragment = owner.fragments.get(position);

      if (owner.currentFragment instanceof StepBarFragment) {
              ((StepBarFragment)owner.currentFragment).refreshChart();
      }
      
      owner.currentTitle = owner.getPageTitle(owner.currentIndex);
      // The title is stored before notifying, so getCurrentTitle returns the same value the host
      // activity just received.
      owner.notifyTitle(owner.currentTitle);

      // Leaving the newest page dismisses the swipe guide.
      if (position < owner.fragments.size() - 1) {
          owner.hideGuide();
      }
  }
};
