package com.garriza.health;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetScoreFromShareAck;
import com.garriza.healthSDK.util.AppConfig;

class ShareScoreRunnable implements Runnable {
    final ShareScoreCallback callback;
    final GetScoreFromShareAck ack;

    ShareScoreRunnable(ShareScoreCallback callback, GetScoreFromShareAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        // Only a true status refreshes base info, broadcasts share-back to permission holders, and
        // toasts the bonus with the score as the format argument.
        if (this.ack.getData().getStatus() == 1) {
            LoginManager.getInstance().queryUserBaseInfo();
            BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.shareBack"), AppConfig.broadcastReceiverName);
            BaseApp.getInstance().showBeanToastAsync(this.callback.context.getString(R.string.toast_share_bonus), this.callback.context.getString(R.string.toast_bonus_bean, new Object[]{Integer.valueOf(this.ack.data.getScore())}));
        }
    }
}
