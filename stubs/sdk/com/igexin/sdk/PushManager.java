/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which is not served on Maven
 * Central. It keeps the one piece of state the app can observe: whether the push service has been
 * started for this process. It receives no messages.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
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
    }

    /** Stops the push service started by initialize. */
    public void stopService(Context context) {
        this.context = null;
    }
}
