package com.garriza.health.widget;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Asks for the next page when a downward scroll shows the last item of the list.
 */
public abstract class LoadMoreScrollListener extends EndlessScrollListener {

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onPageScrolled(int dx, int dy, int firstVisibleItem) {
        if (dy > 0 && firstVisibleItem + visibleCount >= totalCount) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
