package com.garriza.health.ble.util;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.service.AckCallback;

class BindBandCallback implements AckCallback {
	final CompleteBirthdayInfoActivity activity;
	BindBandCallback(CompleteBirthdayInfoActivity activity){
		  this.activity = activity;
	  };
	

	/**
	 * hideLoading runs for every reply. Only recode 1 refreshes user info and schedules the finish;
	 * otherwise the screen stays open.
	 */
	public void handleAck(BindOrUnBindBandAck arg) {
		activity.hideLoading();
		if ((arg != null) && (1 == arg.getRecode())) {
			LoginManager.getInstance().queryUserBaseInfo();
			activity.postFinish();
		}	
	}

	@Override
	public void onMsg(AckMsg msg) {
		this.handleAck((BindOrUnBindBandAck)msg);
	}
}
