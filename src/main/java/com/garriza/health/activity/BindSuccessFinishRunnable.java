/*
 * Runnable that finishes the SetPasswordActivity held by its BindAccountCallback; it is posted
 * with a delay after a successful bind.
 */
package com.garriza.health.activity;

class BindSuccessFinishRunnable implements Runnable {

    final BindAccountCallback callback;

    BindSuccessFinishRunnable(BindAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
