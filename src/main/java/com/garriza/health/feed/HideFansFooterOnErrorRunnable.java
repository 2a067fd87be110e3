/*
 * Posted after a fans reply with a failing code, run hides the fans fragment's load-more footer on
 * the main thread.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFansFooterOnErrorRunnable implements Runnable {
    final FansCallback owner;

    HideFansFooterOnErrorRunnable(FansCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.owner.footerView.setVisibility(View.GONE);
    }
}
