/*
 * Stand-in for Cordova's CordovaWebViewImpl (see ConfigXmlParser): loads pages in the engine's
 * Android WebView, hands page events to the CordovaInterfaceImpl and runs the page's life-cycle
 * events (document "resume"/"pause") as Cordova does.
 */
package com.garriza.org.apache.cordova;

import com.garriza.org.apache.cordova.engine.SystemWebViewEngine;

import java.util.List;
import java.util.Map;

public class CordovaWebViewImpl implements CordovaWebView {
    private final SystemWebViewEngine engine;
    private CordovaInterfaceImpl cordova;
    private Map<String, String> preferences;

    public CordovaWebViewImpl(SystemWebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean isInitialized() {
        return cordova != null;
    }

    @Override
    public void init(CordovaInterfaceImpl cordova, List<String> pluginEntries, Map<String, String> preferences) {
        if (this.cordova != null) throw new IllegalStateException("already initialized");
        this.cordova = cordova;
        this.preferences = preferences;
        engine.init(this);
    }

    public String getPreference(String name) {
        return preferences == null ? null : preferences.get(name.toLowerCase());
    }

    /** Hands a page event to the interface, as Cordova's plugin manager does. */
    public Object postMessage(String id, Object data) {
        return cordova == null ? null : cordova.onMessage(id, data);
    }

    @Override
    public void loadUrl(String url) {
        engine.getView().loadUrl(url);
    }

    @Override
    public void handleStart() {
    }

    @Override
    public void handleResume(boolean keepRunning) {
        engine.getView().onResume();
        fireDocumentEvent("resume");
    }

    @Override
    public void handlePause(boolean keepRunning) {
        fireDocumentEvent("pause");
        if (!keepRunning) engine.getView().onPause();
    }

    @Override
    public void handleStop() {
    }

    @Override
    public void handleDestroy() {
        engine.getView().stopLoading();
        engine.getView().destroy();
    }

    private void fireDocumentEvent(String name) {
        engine.getView().evaluateJavascript("document.dispatchEvent(new Event('" + name + "'))", null);
    }
}
