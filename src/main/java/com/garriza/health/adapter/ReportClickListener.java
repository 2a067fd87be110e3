/*
 * On click, logs an analytics event and asks the adapter to open the user home for the captured
 * position, unless StringUtils.isFastClick() returns true.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class ReportClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final int position;
    ReportClickListener(MomentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if(!StringUtils.isFastClick()) {
            MobclickAgent.onEvent(adapter.context, "click_133");
            adapter.openUserHome(position);
        }
    }}
