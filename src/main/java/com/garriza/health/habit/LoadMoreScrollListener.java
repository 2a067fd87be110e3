package com.garriza.health.habit;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 加载更多动态数据滚动监听
 * 
 */
class LoadMoreScrollListener implements OnScrollListener {

	/**
	 * Index of the last row on screen, updated on every scroll. For example, firstVisibleItem 5
	 * and visibleItemCount 4 give 8.
	 */
	int lastVisibleItem;

	final HabitHomePageActivity activity;

	LoadMoreScrollListener(HabitHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Loads only when scrolling has stopped and the list's last row (the footer) is visible, so
		// a fling past the end asks once.
		if ((lastVisibleItem == activity.listView.getCount() - 1)
				&& (scrollState == OnScrollListener.SCROLL_STATE_IDLE)) {
			activity.loadMoreView.setVisibility(View.VISIBLE);
			// The page is incremented before the call, so the following page is requested and
			// currentPage stays advanced.
			activity.loadPage(++activity.pageOffset);
			activity.loadMoreText.setText("\u6b63\u5728\u52a0\u8f7d...");
		}
	}

}
