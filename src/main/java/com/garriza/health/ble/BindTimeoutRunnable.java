/*
 * Fires 15 seconds after a device row is tapped. It hides progress and, if no bind request was
 * marked meanwhile, logs and shows the bind-failed dialog.
 */
package com.garriza.health.ble;

import com.lorrivex.mtk.log.Logger;

class BindTimeoutRunnable implements Runnable {
    final DeviceClickListener parent;

    BindTimeoutRunnable(DeviceClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        parent.activity.hideProgress();
        if (!parent.activity.bindRequested) {
            Logger.beginInfo().p("JDOE").p(" bind fail").end();
            parent.activity.showBindFailedDialog();
        }
    }
}
