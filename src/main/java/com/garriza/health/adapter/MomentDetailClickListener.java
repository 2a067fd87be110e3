/*
 * Opens the detail screen for one moment: on click it logs an analytics event with MobclickAgent,
 * then starts MomentDetailActivity from the adapter's context with the group and child positions
 * captured at creation.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.moments.MomentDetailActivity;
import com.umeng.analytics.MobclickAgent;

class MomentDetailClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final int groupPosition;
    final int childPosition;
    MomentDetailClickListener(MomentAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "click_131");
        MomentDetailActivity.start(adapter.context, groupPosition, childPosition);
    }}
