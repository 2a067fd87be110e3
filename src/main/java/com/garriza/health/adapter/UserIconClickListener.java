/*
 * Opens the personal page of a comment's author when the avatar is tapped and logs an analytics
 * event, doing both only when StringUtils.isFastClick() returns false.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class UserIconClickListener implements View.OnClickListener {
    final int userId;
    final MessageAdapter adapter;

    UserIconClickListener(MessageAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        if(!StringUtils.isFastClick()) {
            adapter.openPersonalHomePage(userId);
            MobclickAgent.onEvent(adapter.context, "click_153");

        }
    }
}
