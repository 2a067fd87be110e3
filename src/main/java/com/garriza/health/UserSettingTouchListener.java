/*
 * Touch handler that, on each touch event, hides the keyboard and takes focus away from the
 * nickname field. It then saves the nickname only when the field's text differs from userInfo's
 * nickname.
 */
package com.garriza.health;

import android.view.MotionEvent;
import android.view.View;

import com.garriza.healthSDK.util.StringUtils;

class UserSettingTouchListener implements View.OnTouchListener {
    final UserSettingActivity activity;

    UserSettingTouchListener(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        StringUtils.hideKeyboard(this.activity);
        this.activity.nicknameEdit.clearFocus();
        if (!this.activity.nicknameEdit.getText().toString().equals(this.activity.userInfo.getNickname())) {
            this.activity.saveNickname();
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
