/*
 * Stand-in for Cordova's CordovaWebView (see ConfigXmlParser): the members the browser activity
 * calls.
 */
package com.garriza.org.apache.cordova;

import java.util.List;
import java.util.Map;

public interface CordovaWebView {
    boolean isInitialized();

    void init(CordovaInterfaceImpl cordova, List<String> pluginEntries, Map<String, String> preferences);

    void loadUrl(String url);

    void handleStart();

    void handleResume(boolean keepRunning);

    void handlePause(boolean keepRunning);

    void handleStop();

    void handleDestroy();
}
