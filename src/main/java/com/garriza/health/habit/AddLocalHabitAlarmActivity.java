/*
 * Screen for creating an alarm kept on the device instead of the server. It starts enabled at the
 * current time; saving packs hour, minute, status and weekday selection into a ClockInfo,
 * broadcasts it and closes the screen. No network check is made and nothing is loaded, since
 * bindInitialData is empty.
 */
package com.garriza.health.habit;

import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AddLocalHabitAlarmActivity extends BaseHabitActivity {


    private void broadcastClockInfo(GetHabitsAck.ClockInfo clockInfo) {
        Intent intent = new Intent("com.garriza.health.upateHabitAlarm");
        // isNew is true so receivers of this action can tell the clock is newly added.
        intent.putExtra("isNew", true);
        intent.putExtra("clockInfo", clockInfo);
        // The second argument is the receiver permission, so only receivers holding
        // AppConfig.broadcastReceiverName get the alarm.
        BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
    }

    /**
     * Snapshots the current time fields, switch flag and weekday selection; it runs only when the
     * user saves.
     */
    private GetHabitsAck.ClockInfo buildClockInfo() {
        GetHabitsAck.ClockInfo clockInfo = new GetHabitsAck.ClockInfo();
        clockInfo.setHour(hour);
        clockInfo.setMinute(minute);
        clockInfo.setStatus(alarmEnabled ? 1 : 0);
        clockInfo.setWeeks(weekAdapter.getSelection());
        return clockInfo;
    }

    @Override
    protected void initData() {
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
        // Analytics uses the page name AddHabitAlarmActivity, the same as the server-backed alarm
        // screen, so both are counted under one page.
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
    }

    @Override
    protected void saveAlarm() {
        // An all-zero weekday string means no day is chosen, so the user is asked to pick one and
        // the screen stays open.
        if ("0000000".equals(weekAdapter.getSelection()))
            BaseApp.getInstance().showToastRes(R.string.toast_choose_alarm_date);
        else {
            broadcastClockInfo(buildClockInfo());
            // Finishing right after sending returns to the previous screen without waiting for any
            // receiver.
            finish();
        }
    }
}
