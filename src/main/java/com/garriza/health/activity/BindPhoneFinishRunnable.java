/*
 * Runnable that finishes the given BindPhoneActivity when it runs, so the finish can be posted to
 * a handler.
 */
package com.garriza.health.activity;

class BindPhoneFinishRunnable implements Runnable {

    final BindPhoneActivity activity;

    BindPhoneFinishRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
