/*
 * Binds a successful running reply to the walk card on the main thread, using the activity's
 * viewDay and isCurrentDay() as they stand when it runs.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetRunningInfoAck;

class RunningInfoRunnable implements Runnable{
	final RunningInfoCallback callback;
	final GetRunningInfoAck ack;
	
	RunningInfoRunnable(RunningInfoCallback callback,GetRunningInfoAck ack){
		this.callback=callback;
		this.ack=ack;
	}
	@Override
	public void run() {
		callback.activity.walkCard.bindData(ack,callback.activity.viewDay,callback.activity.isCurrentDay());
	}
}
