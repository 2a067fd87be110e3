/*
 * Runnable that stops a LoadingFragment's loading animation if it is running and hides its loading
 * view, checking each for null so it does nothing for a part that has not been set.
 */
package com.garriza.health.feed;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final LoadingFragment owner;

    HideLoadingRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loadingAnimation != null && owner.loadingAnimation.isRunning()) {
            owner.loadingAnimation.stop();
        }
        if (owner.loadingView != null) {
            owner.loadingView.setVisibility(View.GONE);
        }
    }
}
