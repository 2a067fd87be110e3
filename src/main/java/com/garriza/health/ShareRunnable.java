package com.garriza.health;

class ShareRunnable implements Runnable {
    final ShareActivity activity;

    ShareRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Submits with the stored share context when flagged; otherwise it uses the activity
        // itself and leaves the flag false.
        if (activity.useShareContext) {
            ShareActivity.submitShareScore(activity, activity.shareContext);
        } else {
            ShareActivity.submitShareScore(activity, activity);
            activity.useShareContext = false;
        }
    }
}
