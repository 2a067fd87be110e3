/*
 * Scale listener that stores the slider value as the birth year and shows it in the year label.
 */
package com.garriza.health;

import com.garriza.health.widget.OnScaleChangeListener;

/**
 * 刻度变化时更新出生年份及其显示
 */
class UserinfoThirdSliderListener implements OnScaleChangeListener {

	final NewFillUserinfoActivity activity;

	UserinfoThirdSliderListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

/**
 * @param f 当前刻度值
 */
	@Override
	public void onScaleChanged(float scale) {
		// The cast truncates toward zero, e.g. 1990.7 becomes 1990.
		activity.birthYear = (int)scale;
		activity.yearLabel.setText(Integer.toString(activity.birthYear));
	}
}
