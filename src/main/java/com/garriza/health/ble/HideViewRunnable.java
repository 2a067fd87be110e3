package com.garriza.health.ble;

class HideViewRunnable implements Runnable {
    final UnbindAckCallback parent;

    HideViewRunnable(UnbindAckCallback parent) {
        this.parent = parent;
    }

    public void run() {
        // 8 is View.GONE, so the bar also gives up its layout space.
        parent.activity.progressBar.setVisibility(8);
    }
}
