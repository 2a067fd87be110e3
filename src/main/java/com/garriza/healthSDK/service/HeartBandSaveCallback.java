/*
 * Receives the server's reply to a HeartBandProxy step upload; onMsg hands it to onSaveAck, which
 * does nothing with it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.SaveBandStepsAck;

class HeartBandSaveCallback implements AckCallback<SaveBandStepsAck>{
	
	final HeartBandProxy proxy;
	
	HeartBandSaveCallback(HeartBandProxy owner){
		this.proxy = owner;
	}
	
	public void onSaveAck(SaveBandStepsAck ack){
		
	}

	@Override
	public void onMsg(SaveBandStepsAck data) {
		onSaveAck(data);
	}

}
