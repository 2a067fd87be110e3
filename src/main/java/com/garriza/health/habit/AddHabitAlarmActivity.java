/*
 * Screen for adding an alarm to an existing habit named by the habit_id extra. The alarm starts
 * enabled at the current time, habit details are loaded by LoadHabitTask, and saving posts the
 * time, status and weekday selection through AddHabitAlarmCallback. The save path matches
 * AddHabitActivity except that no relative path is set on the request.
 */
package com.garriza.health.habit;

import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveHabitAlarmArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AddHabitAlarmActivity extends BaseHabitActivity {

    private int habitId;


    @Override
    protected void initData() {
        // A missing extra yields habit id 0, which is still passed to the loader and to the save
        // request.
        habitId = getIntent().getIntExtra("habit_id", 0);

        // init alarm state
        alarmEnabled = true;

        // init time
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute  = calendar.get(Calendar.MINUTE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddHabitAlarmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddHabitAlarmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void bindInitialData() {
        // The base onCreate calls this after the views are built, and the task receives this
        // activity together with the habit id.
        new LoadHabitTask(this).execute(habitId);
    }

    @Override
    protected void saveAlarm() {
        // Nothing is sent when offline or when the weekday string is all zeros; the toast tells
        // the user which check failed.
        if (!NetworkUtils.isNetworkAvailable(this))
            BaseApp.getInstance().showToastRes(R.string.network_not_available);
        else if ("0000000".equals(weekAdapter.getSelection()))
            BaseApp.getInstance().showToastRes(R.string.toast_choose_alarm_date);
        else {
            showProgressDialog("");
            SaveHabitAlarmArg saveHabitAlarmArg = new SaveHabitAlarmArg();
            // The same habit id that was loaded is the one saved.
            saveHabitAlarmArg.setHabitId(habitId);
            saveHabitAlarmArg.setHour(hour);
            saveHabitAlarmArg.setMinute(minute);
            saveHabitAlarmArg.setStatus(alarmEnabled ? 1 : 0);
            saveHabitAlarmArg.setWeeks(weekAdapter.getSelection());
            // The request's result goes to AddHabitAlarmCallback, built with this activity.
            BaseApp.getService().getApi().saveHabitAlarm(saveHabitAlarmArg, new AddHabitAlarmCallback(this));
        }
    }
}
