/*
 * When run, starts the home page's pull-to-refresh layout refreshing through autoRefresh, so a
 * refresh can be posted as a task.
 */
package com.garriza.health.habit;

/**
 * 触发刷新布局的任务
 */
class HabitHomeRefreshRunnable implements Runnable {
    final HabitHomePageActivity activity;

    HabitHomeRefreshRunnable(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
