/*
 * Scroll listener that loads the next BBS page when the list comes to rest with its last row
 * visible.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;
import android.widget.AbsListView;

import com.garriza.health.R;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final HealthBBSHomeActivity activity;
	/**
	 * Index of the last visible row from the latest onScroll call; it stays 0 until the first
	 * call.
	 */
	int lastVisibleItem;

	LoadMoreScrollListener(HealthBBSHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first 10 with 5 visible gives 14.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The check only runs on the idle state, so a fling that passes the end triggers once it
		// stops; with 15 rows, 14 == 15 - 1 matches.
		if (lastVisibleItem == activity.listView.getCount() - 1
				&& scrollState == SCROLL_STATE_IDLE) {
			activity.loadMoreView.setVisibility(View.VISIBLE);
			// Incremented before loadPage so the following page is requested, not the current one.
			activity.pageIndex++;
			activity.loadPage(activity.pageIndex);
			activity.loadMoreText.setText(R.string.on_loading_text);
		}
	}
}
