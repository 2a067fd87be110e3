/*
 * Receives the reply to StepCounter's step upload; onMsg hands it to onSaveAck, which does nothing
 * with it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.SaveBandStepsAck;

class SaveStepsCallback implements AckCallback<SaveBandStepsAck>{
	
	final StepCounter stepCounter;
	
	SaveStepsCallback(StepCounter owner){
		this.stepCounter = owner;
	}
	
	public void onSaveAck(SaveBandStepsAck ack){
	}

	@Override
	public void onMsg(SaveBandStepsAck data) {
		onSaveAck(data);
	}

}
