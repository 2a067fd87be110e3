/*
 * Schedules habit reminders and a single media message alarm with AlarmManager, each only for the
 * current day. refresh and checkUpdate ask the server whether habits changed since the stored
 * time. CheckUpdateCallback then calls fetchHabits, and FetchHabitsCallback passes the habits to
 * rescheduleAll. rescheduleAll cancels the clocks the last run recorded in BaseApp, schedules each
 * enabled clock that is due today and still ahead, and records the new list so the next run can
 * cancel it.
 */
package com.garriza.healthSDK.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.CheckHabitChangedArg;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.network.model.GetHabitsAck.HabitInfo;
import com.garriza.healthSDK.network.model.GetHabitsArg;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmScheduler {
	
	/** Pending intent of the last scheduled message alarm. */
	private PendingIntent pendingAlarm;
	private AlarmManager alarmManager;
	Context context;
	
	/**
	 * Package-private so that ServiceManager builds it, and BaseApp's instance must already exist
	 * at that point.
	 */
	AlarmScheduler(){
		context = BaseApp.getInstance();
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
	
	/**
	 * calculate today's time at the given hour and minute
	 * @param hourOfDay
	 * @param minute
	 * @return  milliseconds
	 */
    private long computeTriggerMillis(int hourOfDay, int minute){
		// Keeps today's date and the current milliseconds field, and replaces only hour, minute
		// and second. Called at 10:15:42.123 with 8 and 30, it returns today at 08:30:00.123,
		// which has already passed, so callers set nothing.
		Calendar params = Calendar.getInstance();       
		long current = System.currentTimeMillis();
		params.setTimeInMillis(current);
		params.set(Calendar.HOUR_OF_DAY, hourOfDay);
		params.set(Calendar.MINUTE, minute);
		params.set(Calendar.SECOND, 0);
		long millis = params.getTimeInMillis();
		return millis;
    }
    
    /**
     * create pending intent
     * @param clockInfo
     * @return pending intent
     */
	@SuppressLint("InlinedApi")
	private PendingIntent buildClockIntent(ClockInfo clockInfo) {
	    Intent intent = new Intent("com.garriza.health.common.app.ALARM_SERVICE").setPackage(context.getPackageName());
	    // PendingIntent matching ignores extras. This bare intent, with the same action and
	    // clockId as its request code, therefore matches the one buildHabitIntent made and can
	    // cancel it.
	    int requestCode = clockInfo.clockId;
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    return pendingIntent;
	}
	
    void rescheduleAll(List<HabitInfo> habits){
    	// Cancels the alarms the previous run recorded before any new ones are set; this also
    	// resets the stored last update time to 0.
    	cancelAll();
    	List<ClockInfo> clockInfos = new ArrayList<ClockInfo>();
    	if(habits != null){
    		for(HabitInfo habit: habits){
    			List<ClockInfo> alarms = habit.getClockList();
    			if(alarms != null && !alarms.isEmpty()){
					for(ClockInfo alarm : alarms){
						// Clocks that are off or not due today are cancelled one by one under
						// their clockId, in case an earlier run set them.
						if(isEnabled(alarm.status) && isActiveToday(alarm.weeks, alarm.hour, alarm.minute)){
							clockInfos.add(alarm);
							scheduleHabitAlarm(habit, alarm);
						}else{
							cancelHabitAlarm(habit, alarm);
						}
					}
				}
			}
			Logger.beginInfo().p("alarmed habits:").p(clockInfos).end();
			// The list holds every clock chosen today, including those whose time already passed
			// and so got no alarm.
			BaseApp.getInstance().setClockInfos(clockInfos);
    	}
    }
	
	//check if today's alarm is active.
	private boolean isActiveToday(String weeks, int hour, int minute ){
		// weeks is Monday-first, and moving its last character to the front makes index 0 Sunday,
		// which matches DAY_OF_WEEK minus 1. For "1000001" the rotation gives "1100000", so Sunday
		// and Monday are active.
		int len = weeks.length();
		char dayWeek = '1';
		String sundayFirstWeeks = weeks.substring(len - 1) + weeks.substring(0, len -1);
		char dayIndex = sundayFirstWeeks.charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
		return dayWeek == dayIndex;
	}
	
    
    /**
     * create pending intent
     * @param habitInfo
     * @param clockInfo
     * @return pending intent
     */
    @SuppressLint("InlinedApi")
	private PendingIntent buildHabitIntent(HabitInfo habitInfo, ClockInfo clockInfo) {
	// Uses the same action and request code as buildClockIntent, plus the habit id, name and clock
	// as extras for the receiver. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
	Intent intent = new Intent("com.garriza.health.common.app.ALARM_SERVICE").setPackage(context.getPackageName());
	Bundle params  = new Bundle();
	params.putInt("extra_habit_id", habitInfo.getHabitId());
	params.putString("extra_habit_name", habitInfo.getHabitName());
	params.putSerializable("extra_habit_alarm", clockInfo);
	intent.putExtras(params);
	int requestCode = clockInfo.clockId;
	PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	
	return pendingIntent;
    }
    
	final void fetchHabits(){
		GetHabitsArg arg = new GetHabitsArg();
		BaseApp.getService().getApiClient().getHabits(arg, new FetchHabitsCallback(this));
	}
    
	/** What the habit screens call after a change: syncs the habits and their alarms. */
	public void refresh(){
		checkUpdate();
	}

	public void checkUpdate(){
		Logger.beginInfo().p("Check last update time of habits. ").end();
		// This time was stored by CheckUpdateCallback from the last reply; cancelAll resets it to
		// 0.
		long time = PreferenceStore.getHabitLastUpdated(context);
		
		CheckHabitChangedArg arg = new CheckHabitChangedArg();
		arg.setLastUpdateTime(time);
		BaseApp.getService().getApiClient().checkHabitChanged(arg, new CheckUpdateCallback(this));	
	}
	
	/**
	 * schedule message alarm
	 * @param hourOfDay
	 * @param minute
	 * @param pushMsgKey
	 */
	public void scheduleAlarm(int hourOfDay, int minute, String pushMsgKey){
		long triggleAtMillis = computeTriggerMillis(hourOfDay, minute);
    	Intent intent = new Intent("com.garriza.health.media.alarm").setPackage(context.getPackageName());
    	intent.putExtra("mId", pushMsgKey);
    	// Every message alarm shares request code 0, so each call replaces the previous one.
    	// pendingAlarm is kept even when the time has passed, so cancelAlarm can still reach it.
    	pendingAlarm = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// A time already past today sets no alarm, and nothing moves it to tomorrow.
		if(0L < triggleAtMillis - System.currentTimeMillis()){
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggleAtMillis, pendingAlarm);
		}
	}


	public void setAlarm(int hourOfDay, int minute, String pushMsgKey){
		scheduleAlarm(hourOfDay, minute, pushMsgKey);
	}

	/**
	 * schedule habit alarm
	 * @param habitInfo
	 * @param clockInfo
	 */
	public void scheduleHabitAlarm(HabitInfo habitInfo, ClockInfo clockInfo){
		long triggleAtMillis = computeTriggerMillis(clockInfo.hour, clockInfo.minute);
		if(0L < triggleAtMillis - System.currentTimeMillis()){
			PendingIntent pendingIntent = buildHabitIntent(habitInfo, clockInfo);
	    	alarmManager.set(AlarmManager.RTC_WAKEUP, triggleAtMillis, pendingIntent);
		}
	}


	/**
	 * Check if an alarm is enabled.
	 * @param state alarm state.
	 * @return true if the state is on.
	 */
	public boolean isEnabled(int state) {
	    // Only status 1 counts as on.
	    return (1 == state);
	}

	
	//cancel alarm
    public void cancelAlarm(){
    	if(pendingAlarm != null){
    		alarmManager.cancel(pendingAlarm);
    	}
    }
    
    /**
     * cancel habit alarm
     * @param habitInfo
     * @param clockInfo
     */
    public void cancelHabitAlarm(HabitInfo habitInfo, ClockInfo clockInfo){
    	PendingIntent pendingIntent = buildHabitIntent(habitInfo, clockInfo);
    	alarmManager.cancel(pendingIntent);
    }


    public void cancelAll(){
    	PreferenceStore.setHabitLastUpdated(context, 0L);
    	
    	// Cancels the clocks the last rescheduleAll recorded, then clears that record.
    	List<ClockInfo> alarms = BaseApp.getInstance().getClockInfos();
		for(ClockInfo clockInfo: alarms){
			PendingIntent pendingIntent = buildClockIntent(clockInfo);
	    	alarmManager.cancel(pendingIntent);
		}
		
		BaseApp.getInstance().setClockInfos(null);
    }
}
