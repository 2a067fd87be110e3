/*
 * Opens the habit settings screen with the id, name, icon URL and subscriber count the home page
 * currently holds, plus false as the last argument.
 */
package com.garriza.health.habit;

import android.view.View;

/**
 * 打卡习惯页面设置按钮点击事件监听
 * 
 */
class SettingsClickListener implements View.OnClickListener {

	final HabitHomePageActivity activity;

	SettingsClickListener(HabitHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HabitSettingsActivity.start(activity, activity.habitId,
				activity.habitName, activity.habitIconUrl, activity.subscribeCount, false);

	}

}
