/*
 * Scale listener that stores the slider value as the height and shows it in the height label.
 */
package com.garriza.health;

import com.garriza.health.widget.OnScaleChangeListener;

/**
 * 刻度变化时更新身高及其显示
 */
class UserinfoSecondSliderListener implements OnScaleChangeListener {

	final NewFillUserinfoActivity activity;

	UserinfoSecondSliderListener(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

/**
 * @param f 当前刻度值
 */
	@Override
	public void onScaleChanged(float scale) {
		// The cast truncates toward zero, e.g. 170.6 becomes 170.
		activity.height = (int)scale;
		activity.heightLabel.setText(Integer.toString(activity.height));
	}
}
