/*
 * Confirm handler of the birthday picker. It closes the picker and reads the year at index 0 and
 * the month at index 1 of getPickerValues(0). Only when either one differs from the stored
 * birthday does it rewrite userInfo and the label and call sendSignature.
 */
package com.garriza.health;

import android.view.View;

import com.garriza.healthSDK.util2.DateUtils;

class UserSettingPickerConfirm implements View.OnClickListener {
    final UserSettingActivity activity;

    UserSettingPickerConfirm(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.birthdayPicker.dismiss();
        this.activity.birthYear = this.activity.birthdayPicker.getPickerValues(0)[0];
        this.activity.birthMonth = this.activity.birthdayPicker.getPickerValues(0)[1];
        String birthday = this.activity.userInfo.getBirthday();
        // The stored birthday is parsed back into a year and a month, so a change of the month
        // alone, such as March to April of the same year, still triggers the update.
        if (DateUtils.parseYear(birthday) != this.activity.birthYear || DateUtils.parseMonth(birthday) != this.activity.birthMonth) {
            this.activity.userInfo.setBirthday(DateUtils.formatBirthday(this.activity, this.activity.birthYear, this.activity.birthMonth));
            this.activity.birthdayValue.setText(this.activity.userInfo.getBirthday());
            this.activity.sendSignature();
        }
    }
}
