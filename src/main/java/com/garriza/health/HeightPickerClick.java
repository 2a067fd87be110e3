/*
 * Confirm handler of the height picker. It closes the picker and reads the first value of
 * getPickerValues(2) into heightCm. Only when that value changes does it update userInfo and the
 * label and call sendSignature.
 */
package com.garriza.health;

import android.view.View;

class HeightPickerClick implements View.OnClickListener {
    final UserSettingActivity activity;

    HeightPickerClick(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.heightPicker.dismiss();
        this.activity.heightCm = this.activity.heightPicker.getPickerValues(2)[0];
        // An unchanged height skips the update and the sendSignature call.
        if (this.activity.userInfo.getHeight() != this.activity.heightCm) {
            this.activity.userInfo.setHeight(this.activity.heightCm);
            this.activity.heightValue.setText(this.activity.getString(R.string.height_value, new Object[]{Integer.valueOf(this.activity.heightCm)}));
            this.activity.sendSignature();
        }
    }
}
