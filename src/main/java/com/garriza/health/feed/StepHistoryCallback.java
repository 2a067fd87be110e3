/*
 * Receives a step history response for one StepBarFragment. It keeps the requested start and end,
 * so a failure can still draw a chart of the right length.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class StepHistoryCallback implements AckCallback{ 
	
	final String start;
	final String end;
	final StepBarFragment owner;
	
	
	
	StepHistoryCallback(StepBarFragment owner, String start, String end){
		this.owner = owner;
		this.start = start;
		this.end = end;
	}
	
	public void handleResult(final GetStepHistoryRecordAck ack){
		// Result code 1 posts the data. Any other code shows the message as a toast when it is not
		// empty.
		if (ack.getRecode() ==1) {
			AppContext.getAppContext().getMainHandler().post(new StepHistoryResultTask(this, ack));
		} else {
			if (!StringUtils.isEmpty(ack.getMsg())) {
				AppContext.getAppContext().showToast(ack.getMsg());
			}
			// Show an empty chart for the requested range.
			AppContext.getAppContext().getMainHandler().post(new StepHistoryRetryTask(this));
		}
	}

	@Override
	public void onMsg(AckMsg ack) {
		handleResult((GetStepHistoryRecordAck) ack);
	}
	
}
