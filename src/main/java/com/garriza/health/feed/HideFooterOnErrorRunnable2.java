/*
 * Runnable that MoodListCallback2 posts when a mood reply has a recode other than 1; it hides
 * HomeMoodFragment's footer view.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFooterOnErrorRunnable2 implements Runnable {
    final MoodListCallback2 callback;

    HideFooterOnErrorRunnable2(MoodListCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.footerView.setVisibility(View.GONE);
    }
}
