/*
 * Applies a password check result on SetPasswordActivity. Code 1 opens the next screen chosen by
 * the start code and then finishes; any other code shows the wrong-password text.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.R;

class SetPasswordResultRunnable implements Runnable {

    final SetPasswordActivity activity;
    final int resultCode;

    SetPasswordResultRunnable(SetPasswordActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (resultCode == 1) {
            // Start code 103 goes to BindPhoneActivity and 104 goes to MainActivity; any other
            // start code only finishes the activity.
            if (activity.startFrom == 103) {
                BindPhoneActivity.start2(activity, 103);
            } else if (activity.startFrom == 104) {
                MainActivity.start(activity);//跳转到首页
            }

            activity.finish();
        } else {
            activity.tvWrong.setText(R.string.check_password_wrong);
            activity.tvFormatWrong.setVisibility(View.VISIBLE);
        }
    }
}
