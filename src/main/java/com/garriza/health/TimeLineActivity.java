/*
 * Shows a web page from a fixed address in a WebView, set up by ViewUtils defaults and used as the
 * whole content view.
 */
package com.garriza.health;

import android.os.Bundle;
import android.webkit.WebView;

import com.garriza.health.tool.ViewUtils;

public class TimeLineActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView view = new WebView(this);
		ViewUtils.setWebViewDefault(view);
		view.loadUrl("http://203.0.113.10/test/timeline.html");
		setContentView(view);
	}
}
