/*
 * Hides the system list's footer view; SystemMessageCallback posts it when the response is null.
 */
package com.garriza.health.feed;

import android.view.View;

class SystemHideProgressTask implements Runnable {
    final SystemMessageCallback callback;

    SystemHideProgressTask(SystemMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.footerView.setVisibility(View.GONE);
    }
}
