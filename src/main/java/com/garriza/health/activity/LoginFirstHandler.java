/*
 * Turns login-result messages into UI for LoginFirstActivity. It holds the activity only through a
 * weak reference, so a pending message does not keep a destroyed activity in memory.
 */
package com.garriza.health.activity;

import android.os.Handler;
import android.os.Message;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.StringUtils;

import java.lang.ref.WeakReference;

class LoginFirstHandler extends Handler {

    WeakReference<LoginFirstActivity> activityRef;

    LoginFirstHandler(LoginFirstActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        LoginFirstActivity activity = activityRef.get();
        switch (msg.what) {
            // Message what 2 is the failure case. Its text comes from the login manager's user
            // info and falls back to a fixed failure string when empty; any other what value is
            // ignored.
            case 2://登录失败
                String content = LoginManager.getInstance().getUserInfo().getLoginMessage();
                if (StringUtils.isEmpty(content)) {
                    content = "登录失败";
                }
                // The activity may already have been collected when the message arrives, so the
                // error is shown only while it can still be reached.
                if (activity != null) {
                    activity.showLoginError(content);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
