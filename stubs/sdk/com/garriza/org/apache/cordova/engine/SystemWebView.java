/*
 * Stand-in for Cordova's engine.SystemWebView (see ../ConfigXmlParser): Android's WebView as
 * declared in the browser layout.
 */
package com.garriza.org.apache.cordova.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SystemWebView extends WebView {
    public SystemWebView(Context context) {
        super(context);
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
