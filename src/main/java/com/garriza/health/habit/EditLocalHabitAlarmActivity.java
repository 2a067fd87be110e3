/*
 * Edits an alarm held only on the device, with no network call. initData reads the ClockInfo from
 * the intent and seeds hour and minute. bindInitialData shows its stored status and weekdays.
 * saveAlarm writes the chosen values back into that object, broadcasts it with isNew false, and
 * closes the screen.
 */
package com.garriza.health.habit;

import android.content.Intent;
import android.os.Bundle;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class EditLocalHabitAlarmActivity extends BaseHabitActivity{
	private ClockInfo localClockInfo;

	/**
	 * Copies the editor's current time, switch state and weekday selection into localClockInfo,
	 * with the status stored as 1 or 0.
	 */
	private void updateClockInfo() {
		localClockInfo.setHour(hour);
		localClockInfo.setMinute(minute);
		localClockInfo.setStatus(alarmEnabled ? 1 : 0);
		localClockInfo.setWeeks(weekAdapter.getSelection());
	}

	private void sendUpdateBroadcast() {
		// Receivers read the extras "isNew" and "clockInfo". Only receivers holding the permission
		// named by AppConfig.broadcastReceiverName get this broadcast.
		Intent intent = new Intent("com.garriza.health.upateHabitAlarm");
		intent.putExtra("isNew", false);
		intent.putExtra("clockInfo", localClockInfo);
		BaseApp.getApp().sendBroadcast(intent, AppConfig.broadcastReceiverName);
	}

	@Override
	protected void initData() {
		localClockInfo = (ClockInfo) getIntent().getSerializableExtra("clock_info");
		
		if (localClockInfo != null) {
			// Same clamping as the server-side editor: an hour above 24 or a minute above 60
			// becomes 0.
			hour = localClockInfo.hour > 24 ? 0 : localClockInfo.hour;
			minute = localClockInfo.minute > 60 ? 0 : localClockInfo.minute;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditLocalHabitAlarmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EditLocalHabitAlarmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
	protected void bindInitialData() {
		// Requires localClockInfo from the intent, since its status and weeks are read directly.
		setAlarmState(localClockInfo.status, localClockInfo.weeks);
	}
	
	@Override
	protected void saveAlarm() {
		// The object is updated before the broadcast so the broadcast carries the new values.
		updateClockInfo();
		sendUpdateBroadcast();
		finish();
	}
}
