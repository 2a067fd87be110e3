/*
 * Page listener for the emoticon pager that maps a selected pager position to its category;
 * categories take consecutive pages in emoticonItems order, countPages(item) pages each. On each
 * selection it reports the category's page count, then either a scroll within the category or a
 * category change, to the page view's pageEventListener and actionListeners. It finally stores the
 * position in currentIndex for the next call.
 */
package com.garriza.health.emoticon.view;

import android.support.v4.view.ViewPager;

import com.garriza.health.emoticon.bean.EmoticonItem;
import com.garriza.health.emoticon.view.callback.EmoticonsActionListener;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final EmoticonsPageView pageView;

    PageChangeListener(EmoticonsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int itemPosition) {
        // A negative starting index is treated as page 0 so the offset checks below stay
        // meaningful.
        if (pageView.currentIndex < 0) {
            pageView.currentIndex = 0;
        }

        // categoryPage is the first page of the category being checked and categoryNext the first
        // page after it; e.g. with categories of 3 and 2 pages, the second spans pages 3 to 4.
        int categoryIndex = 0;
        int categoryPage;
        int categoryNext = 0;
        for (EmoticonItem item : pageView.emoticonItems) {
            categoryPage = categoryNext;
            categoryNext += pageView.countPages(item);
            // The selection lies past this category, so the loop moves on; it stops at the first
            // category whose range holds itemPosition.
            if (categoryNext <= itemPosition) {
                categoryIndex++;
            } else {

                if (pageView.pageEventListener != null) {
                    // Passes the number of pages in the selected category.
                    pageView.pageEventListener.onPageIndexChanged(categoryNext - categoryPage);
                }

                // The previous page was inside this same category, so the move is reported as a
                // scroll between in-category offsets.
                if (pageView.currentIndex - categoryPage < categoryNext - categoryPage) {
                    if (pageView.currentIndex - categoryPage >= 0) {

                        if (pageView.pageEventListener != null) {
                            pageView.pageEventListener.onCategoryScrolled(pageView.currentIndex - categoryPage, itemPosition - categoryPage);
                        }
                    } else {
                        // Coming from an earlier category reports offset 0; e.g. with 3 and 2
                        // pages, moving from page 2 to 3 reports 0 and category 1.
                        if (pageView.pageEventListener != null) {
                            pageView.pageEventListener.onPageCountChanged(0);
                        }

                        if (pageView.actionListeners != null && !pageView.actionListeners.isEmpty()) {
                            for (EmoticonsActionListener listener : pageView.actionListeners) {
                                listener.onCategoryChanged(categoryIndex);
                            }
                        }
                    }
                } else {

                    // Coming from a later category reports the in-category offset; e.g. moving
                    // from page 3 back to 2 reports 2 and category 0.
                    if (itemPosition - categoryPage >= 0 && pageView.pageEventListener != null) {
                        pageView.pageEventListener.onPageCountChanged(itemPosition - categoryPage);
                    }

                    if (pageView.actionListeners != null && !pageView.actionListeners.isEmpty()) {
                        for (EmoticonsActionListener listener : pageView.actionListeners) {
                            listener.onCategoryChanged(categoryIndex);
                        }
                    }
                }
                break;
            }
        }
        // When itemPosition lies beyond all pages no category matches, and only this update
        // happens.
        pageView.currentIndex = itemPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
