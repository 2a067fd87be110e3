/*
 * Final step of the delayed chain started by DelayedRefreshRunnable. It broadcasts the band home
 * refresh and senior plan update actions, then copies the bind screen's band type into user info.
 * It then opens the band settings screen and closes the bind screen.
 */
package com.garriza.health.ble;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;

class UnbindFinishRunnable implements Runnable {
    final DelayedRefreshRunnable parent;
    UnbindFinishRunnable(DelayedRefreshRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.ble.bandhomerefresh"), AppConfig.broadcastReceiverName);
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
        // Only bandType 2 or 3 is copied; any other value leaves the stored band type unchanged.
        if (parent.activity.bandType == 2)
            LoginManager.getInstance().getUserInfo().setBandType(2);
        else
        if (parent.activity.bandType == 3)
            LoginManager.getInstance().getUserInfo().setBandType(3);
        BandSettingActivity.start(parent.activity);
        parent.activity.finish();
    }
}
