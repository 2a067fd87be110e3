/*
 * Click handler that opens BraceletHomeActivity from the owning fragment's activity.
 */
package com.garriza.health.setting;

import android.content.Intent;
import android.view.View;

import com.garriza.health.ble.BraceletHomeActivity;

class BraceletClickListener implements View.OnClickListener {
    final MySettingMainFragment fragment;

    BraceletClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent is explicit, built with setClass, and carries no extras.
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), BraceletHomeActivity.class);
        fragment.startActivity(intent);
    }
}
