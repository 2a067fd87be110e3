/*
 * Relays list scroll callbacks to the ObservableListView's optional scrollListener, skipping it
 * when null.
 */
package com.garriza.health.widget;

import android.widget.AbsListView;

/** Package-private scroll listener forwarding to ObservableListView's callback. */
class ObservableScrollListener implements AbsListView.OnScrollListener {
    final ObservableListView list;
    ObservableScrollListener(ObservableListView list) { this.list = list; }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (list.scrollListener != null) {
            list.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Runs after the external listener on every onScroll call, even when none is set; state
        // changes are only forwarded, not handled here.
        list.handleScroll();
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (list.scrollListener != null) {
            list.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
