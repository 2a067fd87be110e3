/*
 * Stand-in for Cordova's engine.SystemWebViewEngine (see ../ConfigXmlParser): ties the WebView to
 * the CordovaWebViewImpl that receives its page events, and turns on JavaScript and DOM storage.
 */
package com.garriza.org.apache.cordova.engine;

import android.webkit.WebSettings;

import com.garriza.org.apache.cordova.CordovaWebViewImpl;

public class SystemWebViewEngine {
    protected final SystemWebView webView;
    protected CordovaWebViewImpl parentWebView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
    }

    public void init(CordovaWebViewImpl parentWebView) {
        this.parentWebView = parentWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public SystemWebView getView() {
        return webView;
    }

    Object postMessage(String id, Object data) {
        return parentWebView == null ? null : parentWebView.postMessage(id, data);
    }
}
