package com.garriza.health.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A band was bound or unbound: the Mine list redraws its rows, so the device row shows the new
 * band type.
 */
class BandRefreshReceiver extends BroadcastReceiver {
    final MySettingMainFragment fragment;

    BandRefreshReceiver(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
