/*
 * Opens the health test page on the formal host inside the inherited browser screen.
 */
package com.garriza.health;

import android.os.Bundle;

import com.garriza.healthSDK.common.Constants;

public class UserTestActivity extends BrowserActivity{
	
	private static final String ACTION = "/test/healthtest.html";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the URL is already set while the base class creates
		// the page.
		pageUrl =  Constants.FORMAL_HOST_URL() + ACTION;
		super.onCreate(savedInstanceState);
		AppContext.getAppContext().showtoast(R.string.testprompt);
	}

}
