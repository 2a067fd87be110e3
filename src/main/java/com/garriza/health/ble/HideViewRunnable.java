package com.garriza.health.ble;

import android.view.View;

class HideViewRunnable implements Runnable {
    final UnbindAckCallback parent;

    HideViewRunnable(UnbindAckCallback parent) {
        this.parent = parent;
    }

    public void run() {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        parent.activity.progressBar.setVisibility(View.GONE);
    }
}
