/*
 * Screen for subscribing to a habit with an alarm. The habit's id, name, icon URL and subscriber
 * count arrive as intent extras, the alarm starts switched off at the current time, and saving
 * sends the chosen time, on/off status and weekday string to the server. The base onCreate calls
 * initData before it builds the views and bindInitialData after, so the fields set here are ready
 * when the pickers read hour and minute.
 */
package com.garriza.health.habit;

import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.SaveHabitAlarmArg;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AddHabitActivity extends BaseHabitActivity {

    private int habitId;
    private String habitName;
    private String habitIconUrl;
    private int subscriptionCount;


    @Override
    protected void initData() {
        // Missing extras fall back to 0 for the id and subscriber count and to null for the name
        // and icon URL.
        habitId = getIntent().getIntExtra("habit_id", 0);
        habitName = getIntent().getStringExtra("habit_name");
        habitIconUrl = getIntent().getStringExtra("habit_icon_url");
        subscriptionCount = getIntent().getIntExtra("habit_subscription", 0);

        // init alarm state
        alarmEnabled = false;

        // init time
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, matching the 24-entry hour picker built by the base class.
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
        // Page tracking ends on pause and starts on resume under the same page name, so the two
        // calls must stay paired.
        MobclickAgent.onPageEnd("AddHabitActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddHabitActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void bindInitialData() {

        // The habit is built from the intent extras rather than loaded, so no request is made to
        // show it.
        GetHabitsAck.HabitInfo habitInfo = new GetHabitsAck.HabitInfo();
        habitInfo.setHabitId(habitId);
        habitInfo.setHabitName(habitName);
        habitInfo.setHabitIconUrl(habitIconUrl);
        habitInfo.setSubscribeNum(subscriptionCount);


        // clockInfo is never assigned in this class or its base, so bindHabitInfo sets the switch
        // image from alarmEnabled, which starts off here.
        bindHabitInfo(habitInfo);
    }

    @Override
    protected void saveAlarm() {
        // Checks run in order, network first, then weekdays; a selection of seven zeros means no
        // day is picked, and a failing check only shows a toast.
        if (!NetworkUtils.isNetworkAvailable(this))
            BaseApp.getInstance().showToastRes(R.string.network_not_available);
        else if ("0000000".equals(weekAdapter.getSelection()))
            BaseApp.getInstance().showToastRes(R.string.toast_choose_alarm_date);
        else {
            // The progress dialog is shown before the request goes out; AddHabitCallback receives
            // the result with this activity.
            showProgressDialog("");
            SaveHabitAlarmArg saveHabitAlarmArg = new SaveHabitAlarmArg();
            // This request sets an explicit relative path for the habit setup action, which
            // AddHabitAlarmActivity does not.
            saveHabitAlarmArg.setRelativePath("/CloudHealth/req/mobile/common/habit/habit!setUpHabit.action");
            saveHabitAlarmArg.setHabitId(habitId);
            saveHabitAlarmArg.setHour(hour);
            saveHabitAlarmArg.setMinute(minute);
            // Status goes out as 1 when the switch is on and 0 when it is off.
            saveHabitAlarmArg.setStatus(alarmEnabled ? 1 : 0);
            saveHabitAlarmArg.setWeeks(weekAdapter.getSelection());
            BaseApp.getService().getApi().saveHabitAlarm(saveHabitAlarmArg, new AddHabitCallback(this));
        }
    }
}
