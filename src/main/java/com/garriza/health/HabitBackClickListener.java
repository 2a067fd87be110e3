/*
 * Back button handler for the habit list. It logs an analytics event, then leaves edit mode if the
 * activity is editing, and otherwise finishes the activity.
 */
package com.garriza.health;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 处理习惯列表页面点击返回键的事件；
 * 当处于编辑状态，退出编辑状态；
 * 非编辑状态的直接退出。
 */
class HabitBackClickListener implements View.OnClickListener {

	final ModuleHabitActivity activity;

	HabitBackClickListener(ModuleHabitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_102");
		if(activity.editing) {
			activity.habitAdapter.setEditMode(false);
			// The adapter must be notified after setEditMode so its views rebind in the new mode.
			activity.habitAdapter.notifyDataSetChanged();
			// Sets the same button text that HabitEditToggleListener sets when it leaves edit
			// mode.
			activity.editText.setText("\u7F16\u8F91");
			activity.editing = false;
		} else
		{
			activity.finish();
		}
	}
}
