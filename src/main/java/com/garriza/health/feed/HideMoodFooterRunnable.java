/*
 * Posted when a mood reply is null, run hides the mood fragment's footer view on the main thread.
 */
package com.garriza.health.feed;

import android.view.View;

class HideMoodFooterRunnable implements Runnable {
    final MoodCallback owner;

    HideMoodFooterRunnable(MoodCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.owner.footerView.setVisibility(View.GONE);
    }
}
