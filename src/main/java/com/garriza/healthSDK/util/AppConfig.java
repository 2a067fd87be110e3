/*
 * Holds app-wide settings; getBaseUrl reads the health.baseUrl system property and falls back to a
 * built-in default.
 */
package com.garriza.healthSDK.util;

public final class AppConfig {
	public static final String sharePageUrl; 
	public static String channelKey = "UMENG_CHANNEL";
	public static String broadcastReceiverName = "com.garriza.health.HfBroadCast";
	
	public static long appId = 10086L;
	
	static {
		
		// Runs once when the class loads, so a later property change reaches getBaseUrl but not
		// sharePageUrl.
		sharePageUrl = getBaseUrl(true) +"/CloudHealth/web/sharepage/index.html";
	}
	
	
	public static String getBaseUrl() {
		return System.getProperty("health.baseUrl", "https://www.wellness.example");
	}
	
	public static String getBaseUrl(boolean isInternet) {
		return getBaseUrl();
	}
}
