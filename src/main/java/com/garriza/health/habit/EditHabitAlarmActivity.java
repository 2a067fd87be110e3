/*
 * Edits an alarm that belongs to a habit already saved on the server. initData reads the habit id
 * and ClockInfo from the intent and seeds hour and minute. bindInitialData loads the habit through
 * LoadEditHabitTask. saveAlarm sends an UpdateHabitAlarmArg with the chosen time, enabled state
 * and weekdays, and EditHabitAlarmCallback handles the reply. hour, minute, alarmEnabled,
 * clockInfo and weekAdapter come from BaseHabitActivity.
 */
package com.garriza.health.habit;

import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class EditHabitAlarmActivity extends BaseHabitActivity{
	private int habitId;
	
	@Override
	protected void initData() {
		// Falls back to 0 if the intent has no habit id.
		habitId = getIntent().getIntExtra("habit_id", 0);
		clockInfo = (ClockInfo) getIntent().getSerializableExtra("clock_info");
		
		if (clockInfo != null) {
			// Out-of-range stored values reset to 0: an hour of 25 becomes 0 while 24 is kept, and
			// a minute of 61 becomes 0 while 60 is kept.
			hour = clockInfo.hour > 24 ? 0 : clockInfo.hour;
			minute = clockInfo.minute > 60 ? 0 : clockInfo.minute;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditHabitAlarmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EditHabitAlarmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void bindInitialData() {
		LoadEditHabitTask task = new LoadEditHabitTask(this) ;
		task.execute(habitId);
	}
	
	@Override
	protected void saveAlarm() {
	    
		if (!NetworkUtils.isNetworkAvailable(this)) {
			BaseApp.getApp().showToast(R.string.network_not_available);
		} else{
			String week = weekAdapter.getSelection();
			// When the week selection string equals "0000000", the user gets a toast and no
			// request is sent.
			if ("0000000".equals(week)) {
				BaseApp.getApp().showToast(R.string.toast_choose_alarm_date);
				return;
			}
			showProgress("");
			UpdateHabitAlarmArg arg = new UpdateHabitAlarmArg();
	    	arg.setHabitId(habitId);
	    	// Requires clockInfo, which initData takes from the intent.
	    	arg.setClockId(clockInfo.getClockId());
			arg.setHour(hour);
			arg.setMinute(minute);
			arg.setStatus(alarmEnabled? 1 : 0);
			arg.setWeeks(weekAdapter.getSelection());
			
			BaseApp.getNetManager().getApi().request(arg, new EditHabitAlarmCallback(this));
		}
	}
}
