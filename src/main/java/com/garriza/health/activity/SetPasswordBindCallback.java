/*
 * Handles a bind reply for SetPasswordActivity. On success it stores the bind code, phone and
 * MD5-encoded password in the login manager's user info, marks the login as successful, requests
 * fresh base info and moves on to the user-info screen.
 */
package com.garriza.health.activity;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindAck;
import com.garriza.healthSDK.service.AckCallback;

class SetPasswordBindCallback implements AckCallback {

    final SetPasswordActivity activity;

    SetPasswordBindCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleBindSuccess(BindAck bindAck) {
        // A null reply, or any code other than 1, does nothing, and the screen stays as it is.
        if ((bindAck != null) && (bindAck.getRecode() == 1)) {
            LoginManager.getInstance().getUserInfo().setBindCode(bindAck.getRecode());
            LoginManager.getInstance().getUserInfo().setPhone(activity.phone);
            String md5Psw = MD5Util.encodePassword(activity.password);
            LoginManager.getInstance().getUserInfo().setPassword(md5Psw);
            LoginManager.getInstance().onLoginSuccess();
            LoginManager.getInstance().queryUserBaseInfo();
            // When the reply has no user object, the next screen is given an empty nickname.
            if (bindAck.user != null) {
                activity.goToSetUserInfo(bindAck.user.nickName);
            } else {
                activity.goToSetUserInfo("");
            }
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        handleBindSuccess((BindAck) ack);
    }
}
