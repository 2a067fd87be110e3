/*
 * Hides the praise list's footer view; PraiseMessageCallback posts it when the response is null.
 */
package com.garriza.health.feed;

import android.view.View;

class PraiseHideProgressTask implements Runnable {
    final PraiseMessageCallback owner;

    PraiseHideProgressTask(PraiseMessageCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        this.owner.owner.footerView.setVisibility(View.GONE);
    }
}
