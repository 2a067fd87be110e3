/*
 * Confirm handler of the weight picker. It closes the picker and reads the first value of
 * getPickerValues(1) into weightKg. Only when that value changes does it update userInfo and the
 * label and call sendSignature.
 */
package com.garriza.health;

import android.view.View;

class WeightPickerClick implements View.OnClickListener {
    final UserSettingActivity activity;

    WeightPickerClick(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.weightPicker.dismiss();
        this.activity.weightKg = this.activity.weightPicker.getPickerValues(1)[0];
        // An unchanged weight skips the update and the sendSignature call.
        if (this.activity.userInfo.getWeight() != this.activity.weightKg) {
            this.activity.userInfo.setWeight(this.activity.weightKg);
            this.activity.weightValue.setText(this.activity.getString(R.string.weight_value, new Object[]{Integer.valueOf(this.activity.weightKg)}));
            this.activity.sendSignature();
        }
    }
}
