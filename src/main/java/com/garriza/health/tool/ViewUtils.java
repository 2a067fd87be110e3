/*
 * Sets the WebView defaults: JavaScript on, wide viewport with overview-mode loading, and zoom
 * with built-in controls.
 */
package com.garriza.health.tool;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class ViewUtils {
    
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebViewDefault(WebView mainView) {
        mainView.getSettings().setJavaScriptEnabled(true);
        mainView.getSettings().setUseWideViewPort(true);
        mainView.getSettings().setLoadWithOverviewMode(true);
        mainView.getSettings().setSupportZoom(true);
        mainView.getSettings().setBuiltInZoomControls(true);
    }

}
