/*
 * Share button handler that records an analytics event, then opens the moments screen with the
 * value 1 and the current habit's id.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.health.moments.MomentsActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享到动态按钮点击事件监听
 * 
 */
class ShareClickListener implements View.OnClickListener {

	final HabitHomePageActivity activity;

	ShareClickListener(HabitHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity, "event_34");
		MomentsActivity.start(activity, 1,
				activity.habitId);
	}

}
