/*
 * Posted after a mood reply with a failing code, run hides the mood fragment's footer view on the
 * main thread.
 */
package com.garriza.health.feed;

import android.view.View;

class HideMoodFooterOnErrorRunnable implements Runnable {
    final MoodCallback owner;

    HideMoodFooterOnErrorRunnable(MoodCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.owner.footerView.setVisibility(View.GONE);
    }
}
