/*
 * Handles the reply to AlarmScheduler.checkUpdate. On result code 1 it stores the server's last
 * update time, and when the server flags a change it fetches the habits, which leads to
 * rescheduling.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.CheckHabitChangedAck;
import com.garriza.healthSDK.util2.PreferenceStore;

class CheckUpdateCallback implements AckCallback<CheckHabitChangedAck>{
	
	final AlarmScheduler alarms;
	
	CheckUpdateCallback(AlarmScheduler owner){
		this.alarms = owner;
	}
	
	public void onCheckAck(CheckHabitChangedAck ack){
		if(ack != null && 1 == ack.getRecode()){
			PreferenceStore.setHabitLastUpdated(alarms.context, ack.getLastUpdateTime());
			if(1 == ack.getIsUpdate()){
				//The habits are changed in the server, update local info.
				alarms.fetchHabits();
			}
		}
	}
	
	@Override
	public void onMsg(CheckHabitChangedAck data) {
		onCheckAck(data);
	}

}
