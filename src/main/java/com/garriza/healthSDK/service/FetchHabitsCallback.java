/*
 * Handles the reply to AlarmScheduler.fetchHabits. On result code 1 it reschedules the alarms from
 * the returned habits, saves those habits to the local database and broadcasts
 * com.garriza.health.updateHabit with AppConfig.broadcastReceiverName as the receiver permission.
 * A null reply or any other code changes nothing.
 */
package com.garriza.healthSDK.service;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.database.HabitDao;
import com.garriza.healthSDK.network.model.GetHabitsAck;

class FetchHabitsCallback implements AckCallback<GetHabitsAck>{
	
	final AlarmScheduler alarms;
	
	FetchHabitsCallback(AlarmScheduler owner){
		this.alarms = owner;
	}
	
	public void onHabitsAck(GetHabitsAck ack){
		if(ack != null && 1 == ack.getRecode()){
			alarms.rescheduleAll(ack.getData());
			
			//update the local db
			HabitDao.getInstance(alarms.context).saveHabits(ack.getData());
			
			BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateHabit"), AppConfig.broadcastReceiverName);
		}
	}

	@Override
	public void onMsg(GetHabitsAck data) {
		onHabitsAck(data);
	}

}
