/*
 * Click handler for an alarm row's switch. It first checks that the network is available, and only
 * when it is does it record an analytics event and ask the owning CreateHabitAlarmAdapter to
 * toggle that alarm for the given holder and clock info.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AlarmActionClickListener implements View.OnClickListener {
    final CreateHabitAlarmAdapter.AlarmItemViewHolder holder;
    final GetHabitsAck.ClockInfo info;
    final CreateHabitAlarmAdapter adapter;

    AlarmActionClickListener(CreateHabitAlarmAdapter adapter, CreateHabitAlarmAdapter.AlarmItemViewHolder holder, GetHabitsAck.ClockInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(adapter.activity)) {
            // Offline taps end here with a toast, so neither the analytics event nor the toggle
            // happens.
            BaseApp.getInstance().showToastRes(R.string.network_not_available);
            return;
        }
        MobclickAgent.onEvent(adapter.activity, "event_29");
        adapter.toggleAlarmSwitch(holder, info);
    }
}
