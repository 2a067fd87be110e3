/*
 * Shows a failed SMS verification on the register screen according to the result code. Code -110
 * reveals the warning view with its existing text; 7 or -23301 reveal it with the server message;
 * other codes show the message as a toast.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.VerifySMSAck;

class RegisterVerifyResultRunnable implements Runnable {

    final RegisterVerifyCallback callback;
    final VerifySMSAck ack;

    RegisterVerifyResultRunnable(RegisterVerifyCallback callback, VerifySMSAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        if (ack.getRecode() == -110) {
            callback.activity.tvWarningVericode.setVisibility(View.VISIBLE);
        } else if ((7 == ack.getRecode()) || (-23301 == ack.getRecode())) {
            callback.activity.tvWarningVericode.setVisibility(View.VISIBLE);
            callback.activity.tvWarningVericode.setText(ack.getMsg());
        } else {
            AppContext.getAppContext().toastText(ack.getMsg());
        }
    }
}
