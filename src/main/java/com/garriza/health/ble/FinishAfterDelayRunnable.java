/*
 * Last step after a successful bind ack: it refreshes the settings screen's view and then finishes
 * that activity, reached through two parent links.
 */
package com.garriza.health.ble;

class FinishAfterDelayRunnable implements Runnable {
    final BindSuccessRunnable parent;

    FinishAfterDelayRunnable(BindSuccessRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        parent.parent.activity.refreshView();
        parent.parent.activity.finish();
    }
}
