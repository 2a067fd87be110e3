package com.garriza.health;

import com.garriza.healthSDK.login.LoginManager;

/**
 * Runnable that asks the login manager to check login for the welcome screen.
 */
class StartupCheckTask implements Runnable {

    final WelcomeActivity activity;

    StartupCheckTask(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        LoginManager.getInstance().autoLogin(activity);
    }
}
