/*
 * Drives the verification-code button countdown: each tick shows the remaining seconds, and
 * finishing clears the counting flag and re-enables the button with resend text.
 */
package com.garriza.health.activity;

import android.os.CountDownTimer;

import com.garriza.health.R;

class VerifyCodeCountDownTimer extends CountDownTimer {

    final PhoneVerifyBaseActivity activity;

    VerifyCodeCountDownTimer(PhoneVerifyBaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.isCounting = false;
        activity.setVerifyButtonEnabled(true);
        activity.btnVerifyCode.setText(R.string.resend_verify_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Pre-decrement updates the activity's shared counter before formatting, so a counter at
        // 60 shows 59 on the first tick.
        activity.btnVerifyCode.setText(activity.getString(R.string.vericode_countdown, --activity.countdownSeconds));
    }
}
