/*
 * On click, logs an analytics event with MobclickAgent and then asks the MomentAdapter to open the
 * module for the group and child positions captured when the listener was built.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MomentPraiseClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final int groupPosition;
    final int childPosition;
    MomentPraiseClickListener(MomentAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "click_130");
        adapter.openModule(groupPosition, childPosition);
    }}
