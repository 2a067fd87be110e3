/*
 * Requests the next page of like users when scrolling stops while the last list row is visible.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AbsListView;

class LikeListScrollListener implements AbsListView.OnScrollListener {
    int lastVisibleIndex;
    final LikeListActivity activity;

    LikeListScrollListener(LikeListActivity likeListActivity) {
        this.activity = likeListActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: a first visible item of 10 with 8 items visible gives index 17. With a list
        // count of 18, the next idle state triggers a page load.
        lastVisibleIndex = (firstVisibleItem + visibleItemCount) - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Each idle state at the bottom increments pageIndex before requesting it, so repeated
        // idles there keep asking for further pages.
        if (lastVisibleIndex == activity.listView.getCount() - 1 && scrollState == SCROLL_STATE_IDLE) {
            activity.footerView.setVisibility(View.VISIBLE);
            activity.pageIndex++;
            activity.loadLikeUsers(activity.pageIndex);
            activity.loadMoreText.setText("正在加载...");
        }
    }
}
