/*
 * Runnable that scrolls the toolbar's horizontal scroll view just enough to show the tab at
 * tabIndex in full. A tab starting before the visible area is aligned to its left edge, one ending
 * after it is aligned to its right edge, and a fully visible tab causes no scroll.
 */
package com.garriza.health.emoticon.view;

import com.nineoldandroids.view.ViewHelper;

class ToolBarScrollTask implements Runnable {

    final EmoticonsToolBarView toolBarView;
    final int tabIndex;

    ToolBarScrollTask(EmoticonsToolBarView toolBarView, int tabIndex) {
        this.toolBarView = toolBarView;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        int scrollX = toolBarView.scrollView.getScrollX();
        int tabX = (int) ViewHelper.getX(toolBarView.tabContainer.getChildAt(tabIndex));
        if (tabX < scrollX) {
            toolBarView.scrollView.scrollTo(tabX, 0);
        } else {
            int right = toolBarView.tabContainer.getChildAt(tabIndex).getWidth();
            int itemRight = tabX + right;
            int frameRight = scrollX + toolBarView.scrollView.getWidth();
            if (itemRight > frameRight) {
                // Shifts by the overhang; e.g. scrollX 100, view width 300 and a tab at 350 that
                // is 80 wide give itemRight 430, frameRight 400 and a new scroll of 130.
                toolBarView.scrollView.scrollTo(scrollX + itemRight - frameRight, 0);
            }
        }
    }

}
