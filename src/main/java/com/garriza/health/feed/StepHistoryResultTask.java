/*
 * Runs on the main handler and passes a successful step history response to the owning
 * StepBarFragment's handleRecord.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;

class StepHistoryResultTask implements Runnable{
	
	final StepHistoryCallback callback;
	final GetStepHistoryRecordAck ack;
	
	StepHistoryResultTask(StepHistoryCallback callback,GetStepHistoryRecordAck ack){
		this.callback = callback;
		this.ack = ack;
	}
	
	@Override
	public void run() {
		callback.owner.handleRecord(ack);
	}
	
	
}
