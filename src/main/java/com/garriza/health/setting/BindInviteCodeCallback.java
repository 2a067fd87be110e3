/*
 * Handles the server's reply to an invite-code binding request and turns its result code into user
 * feedback. onMsg casts the generic ack and passes it to onBindResult. On code 1 with a true data
 * status, onBindResult refreshes the user's base info and shows a toast with the bonus score. Each
 * listed negative code maps to its own string resource, and any other code shows a generic error
 * string.
 */
package com.garriza.health.setting;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindUserInvitCodeAck;
import com.garriza.healthSDK.service.AckCallback;

class BindInviteCodeCallback implements AckCallback {
    /**
     * Supplies the context used to look up the success and bonus strings.
     */
    final InputInviteCode activity;
    BindInviteCodeCallback(InputInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes only a BindUserInvitCodeAck is routed here; any other AckMsg type
        // throws ClassCastException.
        this.onBindResult((BindUserInvitCodeAck)msg);
    }

    public void onBindResult(BindUserInvitCodeAck ack) {
        // A null ack is ignored with no toast at all.
        if(null != ack) {
            int recode = ack.getRecode();
            if(recode == 1) {
                // Code 1 with null data or a false status shows nothing.
                if(null != ack.data && ack.data.getStatus()) {
                    LoginManager.getInstance().queryUserBaseInfo();
                    // The score is boxed into an Object array to fill the bonus format string, so
                    // a score of 20 fills its placeholder with 20.
                    BaseApp.getInstance().showBeanToastAsync(activity.getString(R.string.invite_code_success), activity.getString(R.string.toast_bonus_bean, new Object[]{Integer.valueOf(ack.data.getScore())}));
                }
            } else if(recode == -99) {
                BaseApp.getInstance().showToastRes(R.string.invite_code_unlogin);
            } else if(recode == -20) {
                BaseApp.getInstance().showToastRes(R.string.invite_code_noeffect);
            } else if(recode == -17) {
                BaseApp.getInstance().showToastRes(R.string.invite_code_onlyone);
            } else if(recode == -18) {
                BaseApp.getInstance().showToastRes(R.string.invite_code_cantuse);
            } else if(recode == -19) {
                BaseApp.getInstance().showToastRes(R.string.invite_code_olduser);
            } else {
                BaseApp.getInstance().showToastRes(R.string.invite_code_error);
            }
        }

    }
}
