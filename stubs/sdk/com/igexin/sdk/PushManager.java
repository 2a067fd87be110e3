/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which is not served on Maven
 * Central. initialize starts the service for the application: like the SDK it hands the app its
 * client id (kept for this install in the preferences "getui") in a broadcast to the receiver
 * registered for "com.igexin.sdk.action.<PUSH_APPID>" (manifest meta-data), bundle action 10002
 * with "clientid". A message comes the same way, action 10001 with "payload" bytes: the stand-in
 * has no push server, so the message is the text set in the system property "getui.payload", sent
 * once after initialize. stopService stops it; nothing is delivered while stopped.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    static final int GET_MSG_DATA = 10001;
    static final int GET_CLIENTID = 10002;

    private static PushManager instance;
    private Context context;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Starts the push service for the application of this context. */
    public void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = this.context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", GET_CLIENTID);
        bundle.putString("clientid", clientId);
        deliver(bundle);
        String payload = System.getProperty("getui.payload");
        if (payload != null) {
            System.clearProperty("getui.payload");
            Bundle msg = new Bundle();
            msg.putInt("action", GET_MSG_DATA);
            msg.putByteArray("payload", payload.getBytes(StandardCharsets.UTF_8));
            deliver(msg);
        }
    }

    /** Stops the push service started by initialize. */
    public void stopService(Context context) {
        this.context = null;
    }

    private void deliver(Bundle bundle) {
        String appId;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appId = info.metaData == null ? null : info.metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (appId == null) {
            throw new IllegalStateException("PUSH_APPID meta-data missing from the manifest");
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
