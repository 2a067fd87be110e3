/*
 * Shows the result of an SMS code check: recodes -110, 7 and -23301 make the inline warning
 * visible with the server message, and any other recode shows the message as a toast.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.VerifySMSAck;

class VerifySmsResultRunnable implements Runnable {

    final BindPhoneVerifyCallback owner;
    final VerifySMSAck ack;

    VerifySmsResultRunnable(BindPhoneVerifyCallback callback, VerifySMSAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        if (ack.getRecode() == -110) {
            owner.activity.tvWarningVericode.setVisibility(View.VISIBLE);
            owner.activity.tvWarningVericode.setText(ack.getMsg());
        } else if (7 == ack.getRecode()
                || -23301 == ack.getRecode()) {
            owner.activity.tvWarningVericode.setVisibility(View.VISIBLE);
            owner.activity.tvWarningVericode.setText(ack.getMsg());
        } else {
            // Any other recode, including 1, ends here, so whatever message it carries is toasted.
            AppContext.getAppContext().showToast(ack.getMsg());
        }
    }
}
