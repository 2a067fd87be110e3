/*
 * Handles a password reset reply for SetPasswordActivity. Result codes 1, 2 and 3 all count as
 * success: they show a toast and log in straight away with the phone and the MD5-encoded new
 * password, passing the activity to the login call. Any other code toasts the server message.
 */
package com.garriza.health.activity;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ResetPasswordAck;
import com.garriza.healthSDK.service.AckCallback;

class SetPasswordResetCallback implements AckCallback {

    final SetPasswordActivity activity;

    SetPasswordResetCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResetPasswordAck(final ResetPasswordAck resetPasswordAck) {
        if ((resetPasswordAck.getRecode() == 1) || (resetPasswordAck.getRecode() == 2) || (resetPasswordAck.getRecode() == 3)) {
            AppContext.getAppContext().toastResource(R.string.reset_password_success);
            LoginManager.getInstance().login(activity.phone, MD5Util.encodePassword(activity.password), activity);
        } else {
            AppContext.getAppContext().toastText(resetPasswordAck.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleResetPasswordAck((ResetPasswordAck) ack);
    }
}
