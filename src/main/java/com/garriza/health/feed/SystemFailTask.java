/*
 * Hides the system list's footer view after a response whose result code is not 1.
 */
package com.garriza.health.feed;

import android.view.View;

class SystemFailTask implements Runnable {
    final SystemMessageCallback callback;

    SystemFailTask(SystemMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.footerView.setVisibility(View.GONE);
    }
}
