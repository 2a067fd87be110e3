/*
 * Applies a reply to the phone-verify screen according to its recode. A recode of 9 or 1 starts
 * the countdown, and -98 shows the already_registered warning. A recode of -20001 or -23301 shows
 * the server message in the warning field, and anything else toasts that message.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.AckMsg;

class RegisterResultRunnable implements Runnable {
    RegisterResultRunnable(PhoneVerifyBaseActivity activity, AckMsg ack) {
        this.activity = activity;
        this.msg = ack;
    }
    @Override
    public void run() {
        // The branches are tested in order, so each recode reaches exactly one of the four
        // outcomes.
        if (msg.getRecode() == 9 || msg.getRecode() == 1) {
            this.activity.startCountdown();
        } else if (msg.getRecode() == -98) {
            this.activity.tvWarningPhone.setVisibility(View.VISIBLE);
            this.activity.tvWarningPhone.setText(R.string.already_registered);
        } else if (-20001 == msg.getRecode() || -23301 == msg.getRecode()) {
            this.activity.tvWarningPhone.setVisibility(View.VISIBLE);
            this.activity.tvWarningPhone.setText(msg.getMsg());
        } else {
            AppContext.getInstance().showToast(msg.getMsg());
        }
    }

    final AckMsg msg;
    final PhoneVerifyBaseActivity activity;
}
