/*
 * Handles a tap on a habit's alarm switch. When no network is reported, it only shows a toast and
 * leaves the switch alone; otherwise it passes the row's holder and clock entry to the adapter's
 * toggleAlarmSwitch.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util2.NetworkUtils;

/**
 * Description: 日程闹钟的开关click的处理
 */
class ClockInfoClickListener implements View.OnClickListener {
    /**
     * The holder and the clock entry are fixed when the listener is built, so the toggle acts on
     * the row as it was bound at that time.
     */
    final HabitSettingsAdapter.ItemViewHolder holder;
    final GetHabitsAck.ClockInfo clockInfo;
    final HabitSettingsAdapter adapter;

    ClockInfoClickListener(HabitSettingsAdapter adapter, HabitSettingsAdapter.ItemViewHolder holder,
                           GetHabitsAck.ClockInfo clockInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.clockInfo = clockInfo;
    }

    @Override
    public void onClick(View v) {

        if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
            BaseApp.getInstance().showToastRes(R.string.network_not_available);
        }  else {
            adapter.toggleAlarmSwitch(holder, clockInfo);
        }
    }
}
