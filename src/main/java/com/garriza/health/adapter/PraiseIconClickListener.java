/*
 * Opens the personal page of the user shown in a praise row's avatar and logs an analytics event;
 * unlike UserIconClickListener, it has no fast-click check.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PraiseIconClickListener implements View.OnClickListener {
    final int userId;
    final MessageAdapter adapter;

    PraiseIconClickListener(MessageAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        adapter.openPersonalHomePage(userId);
        MobclickAgent.onEvent(adapter.context, "click_154");
    }
}
