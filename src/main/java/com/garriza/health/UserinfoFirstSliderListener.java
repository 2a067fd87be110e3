/*
 * Scale listener that stores the slider value as the weight and shows it in the weight label.
 */
package com.garriza.health;

import com.garriza.health.widget.OnScaleChangeListener;

/**
 * 刻度变化时更新体重及其显示
 */
class UserinfoFirstSliderListener implements OnScaleChangeListener {

	final NewFillUserinfoActivity activity;

	UserinfoFirstSliderListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

/**
 * @param f 当前刻度值
 */
	@Override
	public void onScaleChanged(float scale) {
		// The cast truncates toward zero, e.g. 62.8 becomes 62.
		activity.weight = (int)scale;
		activity.weightLabel.setText(Integer.toString(activity.weight));
	}
}
