/*
 * Copies the month wheel's current value into the activity's month field when a scroll ends.
 * Scroll start does nothing, so the field stays null until the first scroll finishes.
 */
package com.garriza.health.ble.util;

import com.garriza.health.widget.MyNumberWheelView;

class MonthChangeListener implements com.garriza.health.ble.util.WheelScrollListener {
	final CompleteBirthdayInfoActivity activity;
	
	MonthChangeListener(CompleteBirthdayInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScrollStart(MyNumberWheelView wheel) {
		
	}

	@Override
	public void onScrollEnd(MyNumberWheelView wheel) {
		activity.month = wheel.getCurrentItemValue();
		
	}

	
}
