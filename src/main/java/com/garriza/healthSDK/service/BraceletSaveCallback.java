/*
 * Receives the server's reply to BraceletProxy.release's step upload; onMsg hands it to onSaveAck,
 * which does nothing with it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.SaveBandStepsAck;

class BraceletSaveCallback implements AckCallback<SaveBandStepsAck>{
	
	final BraceletProxy bracelet;
	
	BraceletSaveCallback(BraceletProxy owner){
		this.bracelet = owner;
	}
	
	public void onSaveAck(SaveBandStepsAck ack){
	
	}

	@Override
	public void onMsg(SaveBandStepsAck data) {
		onSaveAck(data);
	}

}
