/*
 * Stand-in for Cordova's CordovaInterfaceImpl (see ConfigXmlParser): holds the activity and
 * receives the page events the engine posts (onPageStarted, onPageFinished, onReceivedError).
 */
package com.garriza.org.apache.cordova;

import android.app.Activity;

public class CordovaInterfaceImpl {
    protected final Activity activity;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Called for each page event; the default handles none and answers null. */
    public Object onMessage(String id, Object data) {
        return null;
    }
}
