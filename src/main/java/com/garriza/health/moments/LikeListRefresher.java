/*
 * Runnable that, when run, calls refresh on the refreshView of the activity it was built with.
 */
package com.garriza.health.moments;

class LikeListRefresher implements Runnable {
    final LikeListActivity activity;

    LikeListRefresher(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshView.refresh();
    }
}
