/*
 * Only makes the activity's input bar visible again.
 */
package com.garriza.health.moments;

/**
 * 显示输入栏
 */
class ListRefreshRunnable implements Runnable {
    final MomentDetailActivity activity;

    ListRefreshRunnable(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.keyBoardBar.setVisible(true);
    }
}
