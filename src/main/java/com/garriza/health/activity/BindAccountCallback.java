/*
 * Handles the server's reply to an account bind request for SetPasswordActivity. On success it
 * shows a toast, refreshes the user's base info and finishes the activity one second later through
 * BindSuccessFinishRunnable; otherwise it shows the server message if there is one.
 */
package com.garriza.health.activity;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class BindAccountCallback implements AckCallback {

    /**
     * BindSuccessFinishRunnable reaches the activity through this field when it finishes it.
     */
    final SetPasswordActivity activity;

    BindAccountCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleBindAck(BindAck ack) {
        if (ack.getRecode() == 1) {
            AppContext.getAppContext().toastFormatted(R.string.toast_bind_success, new Object[0]);
            LoginManager.getInstance().queryUserBaseInfo();//绑定成功，更新信息
            // Finishing is posted to the UI handler 1000 ms later instead of being done at once,
            // so the success toast is shown first.
            AppContext.getAppContext().getUiHandler().postDelayed(new BindSuccessFinishRunnable(this), 1000);
        } else {
            // When a failed reply carries an empty message, the user gets no feedback at all.
            if (!StringUtils.isEmpty(ack.getMsg())) {
                AppContext.getAppContext().toastText(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleBindAck((BindAck) ack);
    }
}
