/*
 * Closes the birthday screen once binding succeeds: copies band type 2 or 3 into the logged-in
 * user info, broadcasts a band-home refresh, then finishes the activity with an upward slide.
 */
package com.garriza.health.ble.util;

import android.content.Intent;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;

class FinishTask implements Runnable {
	 final DelayedFinishTask scheduler;
	 FinishTask (DelayedFinishTask scheduler){
		 this.scheduler = scheduler;
	 }
	@Override
	public void run() {
		// Any other bandType, including the default 0, leaves the stored type unchanged.
		if(this.scheduler.activity.bandType==2){
			LoginManager.getInstance().getUserInfo().setBandType(2);
		}else if(this.scheduler.activity.bandType==3){
			LoginManager.getInstance().getUserInfo().setBandType(3);
		}
		BaseApp.getApp().sendBroadcast(new Intent("com.garriza.ble.bandhomerefresh"),
				AppConfig.broadcastReceiverName);
		scheduler.activity.finish();
		scheduler.activity.overridePendingTransition(
				R.anim.activity_out_to_up, 0);
		
	}

}
