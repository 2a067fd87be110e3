/*
 * Runnable that HomeMoodFragment.refreshData posts one second later: it hides the refresh spinner,
 * resets to page 0, and reloads banners and the first mood page.
 */
package com.garriza.health.feed;

class RefreshRunnable implements Runnable {
    final HomeMoodFragment fragment;

    RefreshRunnable(HomeMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.pageOffset = 0;
        fragment.checkNetwork();
        fragment.loadBanner();
        fragment.refreshPage(fragment.pageOffset);
    }
}
