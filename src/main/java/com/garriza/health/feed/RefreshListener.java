/*
 * Forwards a swipe-down refresh from the layout to the fragment's refreshData hook, which
 * subclasses override to reload.
 */
package com.garriza.health.feed;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshListFragment owner;

    RefreshListener(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshData();
    }
}
