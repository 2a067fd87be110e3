/*
 * Submits the share score. While sharing is set it uses the stored shareContext. Otherwise it uses
 * the activity itself and then sets sharing to false.
 */
package com.garriza.health;

class ShareRunnable implements Runnable {
    final ShareActivity activity;

    ShareRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.sharing) {
            activity.submitShareScore(activity.shareContext);
        } else {
            activity.submitShareScore(activity);
            activity.sharing = false;
        }
    }
}
