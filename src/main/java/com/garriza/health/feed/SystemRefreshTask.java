/*
 * Runs one second after refreshData. It stops the spinner, resets paging to page 0 and requests
 * that page again.
 */
package com.garriza.health.feed;

class SystemRefreshTask implements Runnable {
    final SystemMessageFragment owner;

    SystemRefreshTask(SystemMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        this.owner.refreshLayout.setRefreshing(false);
        this.owner.pageIndex = 0;
        this.owner.loadPage(this.owner.pageIndex);
    }
}
