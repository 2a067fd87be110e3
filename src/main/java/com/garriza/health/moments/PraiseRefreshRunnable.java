/*
 * Main-thread step after a successful like request: it calls MomentDetailActivity.togglePraise.
 */
package com.garriza.health.moments;

/**
 * 刷新任务
 */
class PraiseRefreshRunnable implements Runnable {

    final PraiseCallback praiseCallback;

    PraiseRefreshRunnable(PraiseCallback praiseCallback) {
        this.praiseCallback = praiseCallback;
    }

    @Override
    public void run() {
        praiseCallback.activity.togglePraise();
    }

}
