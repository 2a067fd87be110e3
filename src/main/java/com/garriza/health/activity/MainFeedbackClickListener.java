/*
 * Works from MainActivity's comment dialog. It records an analytics event, opens FeedbackActivity
 * with an explicit intent, then dismisses the dialog so it is no longer showing behind the
 * feedback screen.
 */
package com.garriza.health.activity;

import android.content.Intent;
import android.view.View;

import com.garriza.health.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;

class MainFeedbackClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_170");
        Intent intent = new Intent();
        intent.setClass(activity, FeedbackActivity.class);
        activity.startActivity(intent);
        activity.commentDialog.dismiss();
    }
}
