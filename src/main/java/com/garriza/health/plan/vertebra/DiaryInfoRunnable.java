/*
 * Binds a successful diary reply to the diary card on the main thread, reading viewDay and
 * isCurrentDay() when it runs rather than when the reply arrived.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetDiaryInfoAck;

class DiaryInfoRunnable implements Runnable{
	final DiaryInfoCallback callback;
	final GetDiaryInfoAck ack;
	
	DiaryInfoRunnable(DiaryInfoCallback callback,GetDiaryInfoAck ack){
		this.callback=callback;
		this.ack=ack;
	}
	@Override
	public void run() {
		callback.activity.diaryCard.bindData(ack,callback.activity.viewDay,callback.activity.isCurrentDay());
	}
}
