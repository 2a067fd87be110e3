/*
 * Handles the reply to StepCounter.loadTodaySteps. It takes the first entry of the returned steps
 * when the result code is 1, otherwise 0, and passes that to restoreState with the logged-in user
 * id.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;

class StepHistoryCallback implements AckCallback<GetStepHistoryRecordAck>{

	final StepCounter stepCounter;
	
	StepHistoryCallback(StepCounter owner){
		this.stepCounter = owner;
	}
	
	public void onHistoryAck(GetStepHistoryRecordAck ack){
		int step = 0;
		if(ack.getRecode() == 1 && ack.getData() != null){
			step = ack.getData().getSteps()[0];
		}
		// Passing Integer.MAX_VALUE as the goal keeps StepCounter's goal-reached upload from
		// firing.
		stepCounter.restoreState(LoginManager.getInstance().getUserInfo().getUserId(), step, Integer.MAX_VALUE);
	}

	@Override
	public void onMsg(GetStepHistoryRecordAck data) {
		onHistoryAck(data);
	}

}
