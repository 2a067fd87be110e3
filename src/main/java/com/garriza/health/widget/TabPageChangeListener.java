/*
 * Pager listener that keeps the tab strip in step with the pager. It moves the underline and
 * scrolls the tab row as pages scroll, and it marks the selected tab view. Each event is then
 * forwarded to the owner's own pageChangeListener when one is set.
 */
package com.garriza.health.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private int scrollState;
    final SlidingTabLayout owner;

    TabPageChangeListener(final SlidingTabLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        this.scrollState = state;
        if (this.owner.pageChangeListener != null) {
            this.owner.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        final int childCount = this.owner.tabStrip.getChildCount();
        // Ignores positions outside the tab range, so the strip is not asked for a missing tab.
        if (childCount == 0 || position < 0 || position >= childCount) {
            return;
        }
        this.owner.tabStrip.setSelectionState(position, positionOffset);
        final View selectedTitle = this.owner.tabStrip.getChildAt(position);
        // Scrolls the tab row further by the dragged fraction of the current tab's width; for
        // example, offset 0.5 of a 120 px tab adds 60 px.
        final int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        this.owner.scrollToTab(position, extraOffset);
        if (this.owner.pageChangeListener != null) {
            this.owner.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        // While the pager is dragging or settling, onPageScrolled already places the underline, so
        // only a selection made while idle repositions it here.
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
        	this.owner.tabStrip.setSelectionState(position, (float) 0);
        	this.owner.scrollToTab(position, 0);
        }
        for (int i = 0; i < this.owner.tabStrip.getChildCount(); i++) {
        	this.owner.tabStrip.getChildAt(i).setSelected(position == i);
        }
        if (this.owner.pageChangeListener != null) {
        	this.owner.pageChangeListener.onPageSelected(position);
        }
    }
}
