/*
 * Posted to the app handler, it schedules a FinishTask for the same activity 1000 ms after it
 * runs.
 */
package com.garriza.health.ble.util;

import com.garriza.healthSDK.app.BaseApp;

class DelayedFinishTask implements Runnable {
	final CompleteBirthdayInfoActivity activity;
	DelayedFinishTask(CompleteBirthdayInfoActivity activity){
		 this.activity = activity;
	 }
	@Override
	public void run() {
		BaseApp.getApp().getHandler()
		.postDelayed(new FinishTask(this), 1000L);
		
	}

}
