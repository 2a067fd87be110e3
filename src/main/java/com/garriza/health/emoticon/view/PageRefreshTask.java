/*
 * Runnable that calls refresh on the page view it was built with whenever it runs.
 */
package com.garriza.health.emoticon.view;

class PageRefreshTask implements Runnable {

    final EmoticonsPageView pageView;

    PageRefreshTask(EmoticonsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void run() {
        pageView.refresh();
    }

}
