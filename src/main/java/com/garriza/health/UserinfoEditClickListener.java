/*
 * Click handler that calls setGender(false) only while the activity's female flag is false. A
 * click while female is true does nothing.
 */
package com.garriza.health;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 当前不是女性时切换性别
 */
class UserinfoEditClickListener implements View.OnClickListener {

	final NewFillUserinfoActivity activity;

	UserinfoEditClickListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint({"NewApi"})
	public void onClick(View view) {
		if(!activity.female)
			activity.setGender(false);
	}
}
