/*
 * Runs on the main thread after a successful ack. It requests fresh user info, sets the cached
 * band type to 1, broadcasts a band home refresh under the app's receiver permission, shows a
 * success dialog and schedules FinishAfterDelayRunnable.
 */
package com.garriza.health.ble;

import android.content.Intent;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;

class BindSuccessRunnable implements Runnable {
    final BindAckCallback parent;

    BindSuccessRunnable(BindAckCallback parent) {
        this.parent = parent;
    }

    public void run() {
        LoginManager.getInstance().queryUserBaseInfo();
        LoginManager.getInstance().getUserInfo().setBandType(1);
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.ble.bandhomerefresh"), AppConfig.broadcastReceiverName);
        parent.activity.showLoadingDialog("\u89E3\u7ED1\u6210\u529F", false, R.drawable.icon_band_success);
        // The 1000 ms delay keeps the dialog on screen before the activity is refreshed and
        // closed.
        BaseApp.getInstance().getMainHandler().postDelayed(new FinishAfterDelayRunnable(this), 1000L);
    }
}
