/*
 * Stand-in for Cordova's engine.SystemWebViewClient (see ../ConfigXmlParser): reports page start,
 * finish and load errors to the Cordova interface as "onPageStarted", "onPageFinished" and
 * "onReceivedError" messages.
 */
package com.garriza.org.apache.cordova.engine;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemWebViewClient extends WebViewClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }

    /**
     * This stub loads every URL in this WebView; Cordova's own client asks its plugins and
     * navigation allow-list first, and may open the URL externally or block it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        parentEngine.postMessage("onPageStarted", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        parentEngine.postMessage("onPageFinished", url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        JSONObject data = new JSONObject();
        try {
            data.put("errorCode", errorCode).put("description", description).put("url", failingUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        parentEngine.postMessage("onReceivedError", data);
    }
}
