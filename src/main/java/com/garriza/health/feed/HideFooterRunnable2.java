/*
 * Runnable that MoodListCallback2 posts for a null mood reply; it hides the mood fragment's
 * footer, as the error case does.
 */
package com.garriza.health.feed;

import android.view.View;

class HideFooterRunnable2 implements Runnable {
    final MoodListCallback2 callback;

    HideFooterRunnable2(MoodListCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.footerView.setVisibility(View.GONE);
    }
}
