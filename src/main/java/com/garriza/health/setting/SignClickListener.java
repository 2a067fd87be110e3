/*
 * Sign button handler that logs an analytics event, checks today's sign flag in app preferences,
 * and submits a sign request with status 0 if the day is already signed and 1 otherwise.
 */
package com.garriza.health.setting;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.util2.DateUtils;

import java.util.Date;

class SignClickListener implements View.OnClickListener {
    final MySettingMainFragment fragment;

    SignClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "event_154");
        // 签到
        String dateStr = DateUtils.formatDate(new Date(),
                "yyyy/MM/dd");
        // The stored flag picks the status sent to submitSign, which reverses the mapping: true
        // sends 0 and false sends 1.
        boolean isSign = AppPrefs.getInstance()
                .getBooleanPref(dateStr);
        if (isSign) {
            //已签到
            fragment.submitSign(0);
        } else {
            //未签到
            fragment.submitSign(1);
        }
    }
}
