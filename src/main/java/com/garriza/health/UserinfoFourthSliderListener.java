/*
 * Scale listener that stores the slider value as the birth month and shows it in the month label.
 */
package com.garriza.health;

import com.garriza.health.widget.OnScaleChangeListener;

/**
 * 刻度变化时更新出生月份及其显示
 */
class UserinfoFourthSliderListener implements OnScaleChangeListener {

	final NewFillUserinfoActivity activity;

	UserinfoFourthSliderListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

/**
 * @param f 当前刻度值
 */
	@Override
	public void onScaleChanged(float scale) {
		// The cast truncates toward zero, e.g. 5.9 becomes 5.
		activity.birthMonth = (int)scale;
		activity.monthLabel.setText(Integer.toString(activity.birthMonth));
	}
}
