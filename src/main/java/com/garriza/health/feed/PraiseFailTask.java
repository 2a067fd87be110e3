/*
 * Hides the praise list's footer view after a response whose result code is not 1.
 */
package com.garriza.health.feed;

import android.view.View;

class PraiseFailTask implements Runnable {
    final PraiseMessageCallback owner;

    PraiseFailTask(PraiseMessageCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        this.owner.owner.footerView.setVisibility(View.GONE);
    }
}
