/*
 * Broadcast receiver for MainActivity. On the updateMessageCount action it reloads the bean count
 * and the user info, but only when the current fragment is the settings fragment; every other
 * action or fragment is ignored.
 */
package com.garriza.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garriza.health.setting.MySettingMainFragment;

class MainUpdateReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainUpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.garriza.health.updateMessageCount")) {
            if (null != activity.currentFragment && activity.currentFragment instanceof MySettingMainFragment) {
                ((MySettingMainFragment) activity.currentFragment).loadBeanCount();
                activity.refreshUserInfo();
            }
        }
    }
}
