package com.garriza.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveChannelIdArg;
import com.lorrivex.mtk.log.Logger;

/**
 * 接收推送
 */
public class MyPushReceiver extends BroadcastReceiver {
    private void registerChannelId(String clientId) {
        SaveChannelIdArg arg = new SaveChannelIdArg();
        arg.setBdChannelId(clientId);
        // The callback is given the client id so it knows which id the reply belongs to.
        BaseApp.getService().getApi().sendRequest(arg, new SaveChannelIdCallback(this, clientId));
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // getInt returns 0 when the extra is missing, which matches no case, so nothing happens
        // beyond the log line.
        int action = bundle.getInt("action");
        Logger.beginWarn().p("MyPushReceiver.onReceive() action=").p(Integer.valueOf(action)).end();

        switch (action) {
            case 10001:// 收到通知
                Uri uri = Uri.parse("health://");
                Intent pushIntent = new Intent("com.garriza.health.PUSH", uri);
                // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP
                // reuses an existing instance of the target instead of stacking a copy on top.
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(pushIntent);
                break;
            case 10002:// 收到 client id
                // The id is forwarded unchecked, even if the "clientid" extra is missing.
                String clientId = bundle.getString("clientid");
                Logger.beginWarn().p("push client id:").p(clientId).end();
                registerChannelId(clientId);
                break;
        }
    }
}
