/*
 * Stand-in for Cordova's engine.SystemWebChromeClient (see ../ConfigXmlParser): Android's
 * WebChromeClient bound to the engine; the activity overrides the alert and title callbacks.
 */
package com.garriza.org.apache.cordova.engine;

import android.webkit.WebChromeClient;

public class SystemWebChromeClient extends WebChromeClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
