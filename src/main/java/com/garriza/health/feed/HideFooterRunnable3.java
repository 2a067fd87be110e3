/*
 * Posted when a message reply arrives null, run hides the message fragment's footer view on the
 * main thread.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFooterRunnable3 implements Runnable {
    final MessageCallback owner;

    HideFooterRunnable3(MessageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.owner.footerView.setVisibility(View.GONE);
    }
}
