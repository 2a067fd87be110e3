/*
 * Triggers loading of the next page when scrolling comes to rest with the list's last row visible;
 * fling and touch-scroll states are ignored.
 */
package com.garriza.health.feed;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final RefreshListFragment owner;

    LoadMoreScrollListener(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                // Scrolling stopped on the last row: load the next page
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // getCount includes any footer view, so with 20 rows plus a footer the check
                    // fires at position 20. checkNetwork only toasts, so the page is requested
                    // even offline.
                    owner.showLoadingFooter();
                    owner.checkNetwork();
                    owner.loadNextPage();
                }
                break;
            }
        }
    }
}
