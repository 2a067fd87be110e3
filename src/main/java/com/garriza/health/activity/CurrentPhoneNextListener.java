/*
 * Click handler for the next step on CurrentPhoneActivity. It records an analytics event, opens
 * SetPasswordActivity for the activity's phone number with start code 103, then finishes the
 * current screen.
 */
package com.garriza.health.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CurrentPhoneNextListener implements View.OnClickListener {

    final CurrentPhoneActivity activity;

    CurrentPhoneNextListener(CurrentPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_194");
        SetPasswordActivity.start(activity, activity.phoneNumber, 103);
        activity.finish();
    }
}
