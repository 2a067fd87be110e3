/*
 * Logout request started from SettingActivity, where the outcome decides how much local session
 * state is cleared. A received ack clears the login state, broadcasts, empties the user cache,
 * toasts success and finishes. A request error clears the login state, broadcasts and finishes,
 * with no toast. A timeout only shows a toast and leaves the activity open.
 */
package com.garriza.health;

import android.content.Intent;

import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.LogoutAck;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;

class LogoutRequest extends IRequest {
    final SettingActivity activity;

    LogoutRequest(SettingActivity settingActivity, LogoutArg logoutArg, LogoutAck logoutAck) {
        super(logoutArg, logoutAck);
        this.activity = settingActivity;
    }

    /**
     * Runs for every ack, whatever its recode. It clears login state, broadcasts logout only to
     * holders of the configured receiver permission, empties the user cache, and finishes with
     * exitRequested false.
     */
    public void handleLogoutAck(LogoutAck logoutAck) {
        LoginManager.getInstance().clearLoginState();
        AppContext.getApp().sendBroadcast(new Intent("com.garriza.health.logout"), AppConfig.broadcastReceiverName);
        BaseApp.getService().getUserCache().clear();
        AppContext.getApp().showToastRes(R.string.logout_success);
        this.activity.exitRequested = false;
        this.activity.finish();
    }

    @Override // com.garriza.healthSDK.network.handler.IRequest
    public void onAck(AckMsg ackMsg) {
        handleLogoutAck((LogoutAck) ackMsg);
    }

    @Override // com.garriza.healthSDK.network.handler.IRequest
    public void onRequestError(int code) {
        // The error path skips the user cache clear, the success toast and the exitRequested
        // assignment.
        LoginManager.getInstance().clearLoginState();
        AppContext.getApp().sendBroadcast(new Intent("com.garriza.health.logout"), AppConfig.broadcastReceiverName);
        this.activity.finish();
    }

    @Override // com.garriza.healthSDK.network.handler.IRequest
    public void onRequestTimeOut() {
        // Login state and the activity are left as they are, so the user remains signed in after a
        // timeout.
        AppContext.getApp().showToastRes(R.string.requestTimeOut);
    }
}
