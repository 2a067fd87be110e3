/*
 * Counts down the signature's remaining characters into ModifyPersonalInfoActivity's signCount
 * after every edit.
 */
package com.garriza.health;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the signature are left while it is typed.
 */
class SignTextWatcher implements TextWatcher {
    final ModifyPersonalInfoActivity activity;

    SignTextWatcher(ModifyPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining is maxSignLength minus the current length, e.g. 30 and 12 typed show "18";
        // appending "" makes it a string so setText does not treat the int as a resource id.
        activity.signCount.setText((activity.maxSignLength - s.length()) + "");
    }
}
