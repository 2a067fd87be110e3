/*
 * Handles the server reply to the birthday upload: on a recode of 1 it stores the formatted
 * birthday in the logged-in user info, broadcasts a connection refresh and starts band binding.
 * Any other reply, or a null one, does nothing, so binding never starts.
 */
package com.garriza.health.ble.util;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.DateUtils;

class BirthdaySaveCallback implements AckCallback{
	final CompleteBirthdayInfoActivity activity;
	final String year;
	final String month;
	BirthdaySaveCallback(CompleteBirthdayInfoActivity activity,String year,String month){
		this.activity = activity;
		this.year = year;
		this.month = month;
	}

	public void handleAck(ModBaseInfoAck ack) {
		if ((ack != null) && (1 == ack.getRecode()) ){
			// year and month must be numeric strings; a padded month such as "01" parses to 1.
			LoginManager.getInstance().getUserInfo().setBirthday(DateUtils.formatBirthday(this.activity,Integer.parseInt(this.year),Integer.parseInt(this.month)));
			Intent intent = new Intent("com.garriza.health.refreshConnect");
			// Only receivers holding the AppConfig.broadcastReceiverName permission get this
			// intent.
			BaseApp.getApp().sendBroadcast(intent,
					AppConfig.broadcastReceiverName);
			activity.bindBand();
		}	
	}


	@Override
	public void onMsg(AckMsg msg) {
		this.handleAck((ModBaseInfoAck)msg);
	}
}
