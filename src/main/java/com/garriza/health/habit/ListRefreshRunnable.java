/*
 * When run, stops the home page's refresh indicator by setting the refresh layout's refreshing
 * state to false.
 */
package com.garriza.health.habit;

/**
 * 列表刷新
 */
class ListRefreshRunnable implements Runnable {
    final HabitHomePageActivity activity;

    ListRefreshRunnable(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
