/*
 * Handles the reply to a sign request. isSigning is cleared first, on success or failure, so
 * SignClickListener accepts taps again. Recode 1 marks today as signed and posts the state; if the
 * reply's status flag is also true, a bonus toast shows the score and the user's base info is
 * queried again. Any other recode only toasts the server message.
 */
package com.garriza.health.habit;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SignHabitAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 打卡回调 
 *
 */
class SignHabitCallback implements AckCallback {
	
	final HabitHomePageActivity activity;
	
	SignHabitCallback(HabitHomePageActivity activity){
		this.activity = activity;
	}

	public void handleSignHabitAck(SignHabitAck signHabitAck) {
		activity.isSigning = false;
		activity.dismissLoading();
		if (signHabitAck.getRecode() == 1) {
			activity.signStatus = 1; // 有打卡
			activity.postSignState();
			if(signHabitAck.data.getStatus() == true){
				BaseApp.getInstance().showBeanToastAsync(activity.getString(R.string.toast_sign_plan_bonus), 
									activity.getString(R.string.toast_bonus_bean, signHabitAck.data.getScore()));
				LoginManager.getInstance().queryUserBaseInfo();
			}
		} else {
			AppContext.getInstance().showToast(signHabitAck.getMsg());
		}

	}

	@Override
	public void onMsg(AckMsg ack) {
		handleSignHabitAck((SignHabitAck)ack);
		
	}

}
