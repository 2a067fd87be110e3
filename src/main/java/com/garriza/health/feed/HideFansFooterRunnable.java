/*
 * Posted when a fans reply is null, run hides the fragment's load-more footer on the main thread.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFansFooterRunnable implements Runnable {
    final FansCallback owner;

    HideFansFooterRunnable(FansCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.owner.footerView.setVisibility(View.GONE);
    }
}
