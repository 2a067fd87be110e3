/*
 * When run, stops the refresh indicator by calling setRefreshing(false) on the activity's
 * refreshView.
 */
package com.garriza.health.moments;

class LikeListRefreshRunnable implements Runnable {
    final LikeListActivity activity;

    LikeListRefreshRunnable(LikeListActivity likeListActivity) {
        this.activity = likeListActivity;
    }

    @Override
    public void run() {
        activity.refreshView.setRefreshing(false);
    }
}
