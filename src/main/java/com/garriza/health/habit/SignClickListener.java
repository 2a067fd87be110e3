/*
 * Sign button handler guarded by isSigning: taps while a sign request is pending are ignored;
 * otherwise it records an event, sets the flag and calls toggleSign.
 */
package com.garriza.health.habit;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击【打卡】按钮点击事件监听
 * 
 */
class SignClickListener implements View.OnClickListener {

	final HabitHomePageActivity activity;

	SignClickListener(HabitHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isSigning) {
			MobclickAgent.onEvent(activity, "event_33");
			activity.isSigning = true;
			activity.toggleSign();
		}
	}

}
