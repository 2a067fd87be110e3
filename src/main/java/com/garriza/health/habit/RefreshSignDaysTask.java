/*
 * Posted to the main thread by SignDaysCallback so the habit page redraws after new sign-day data
 * arrives.
 */
package com.garriza.health.habit;

/**
 * 刷新获取打卡天数
 * 
 */
class RefreshSignDaysTask implements Runnable {

	final SignDaysCallback callback;

	RefreshSignDaysTask(SignDaysCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.refreshViews();
	}

}
