/*
 * Click handler that calls setGender(true) only while the activity's female flag is true. A click
 * while it is false does nothing.
 */
package com.garriza.health;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 当前是女性时切换性别
 */
class UserinfoSaveClickListener implements View.OnClickListener {

	final NewFillUserinfoActivity activity;

	UserinfoSaveClickListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint({"NewApi"})
	public void onClick(View view) {
		if(activity.female)
			activity.setGender(true);
	}
}
