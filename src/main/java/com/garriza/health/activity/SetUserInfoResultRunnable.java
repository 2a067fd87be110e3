/*
 * Applies a base-info change result on SetUserInfoActivity. On code 1 it asks the login manager to
 * refresh user info, copies the new nickname into the activity's current nickname and goes to the
 * main screen.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.util.StringUtils;

class SetUserInfoResultRunnable implements Runnable {

    final SetUserInfoCallback callback;
    final ModBaseInfoAck ack;

    SetUserInfoResultRunnable(SetUserInfoCallback callback, ModBaseInfoAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        if (ack.getRecode() == 1) {//修改成功之后刷新用户信息
            LoginManager.getInstance().queryUserBaseInfo();
            callback.activity.nickname = callback.activity.newNickname;
            callback.activity.gotoMain();
        } else {
            // A failure that carries a server message shows it in the format error view; a failure
            // without one shows a generic save-failed toast instead.
            if (!StringUtils.isEmpty(ack.getMsg())) {
                callback.activity.tvFormatWrong.setText(ack.getMsg());
                callback.activity.tvFormatWrong.setVisibility(View.VISIBLE);
            } else {
                AppContext.getAppContext().toastText("保存失败");
            }
        }
    }
}
