package com.garriza.health;

import com.garriza.health.activity.MainActivity;
import com.garriza.health.common.ActivityStack;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;

class StartupRouteTask implements Runnable {

    final WelcomeActivity activity;

    StartupRouteTask(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        // An existing main screen finishes this welcome screen, but the routing below still runs.
        if (ActivityStack.getInstance().hasActivity(MainActivity.class)) {
            activity.finish();
        }
        // Order matters: a required update on a later launch wins, a changed server IP forces
        // login, and a login flag or any nonzero stored user id loads config.
        if (!activity.firstLaunch && activity.updateRequired) {
            activity.goHelp();
        } else if (AppPrefs.getInstance().hasServerChanged()) {
            BaseApp.getInstance().showToast(R.string.server_ip_change);
            activity.goLogin();
        } else if (AppPrefs.getInstance().isLogined()) {
            activity.loadConfig();
        } else if (AppPrefs.getInstance().getUserIdForStep() != 0) {
            activity.loadConfig();
        } else {
            activity.goLogin();
        }
    }
}
