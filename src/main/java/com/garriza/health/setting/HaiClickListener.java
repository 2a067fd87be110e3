/*
 * Click handler that launches HaiMainList from the owning fragment's activity through an explicit
 * intent with no extras.
 */
package com.garriza.health.setting;

import android.content.Intent;
import android.view.View;

import com.garriza.health.ui.haimodule.HaiMainList;

class HaiClickListener implements View.OnClickListener {

    /**
     * Provides both the launch context and the startActivity call.
     */
    final MySettingMainFragment fragment;

    HaiClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), HaiMainList.class);
        fragment.startActivity(intent);
    }
}
