/*
 * Starts and stops the igexin push SDK through its PushManager singleton, using the BaseApp
 * application context that the package-private constructor captures.
 */
package com.garriza.healthSDK.service;

import android.content.Context;

import com.garriza.healthSDK.app.BaseApp;
import com.igexin.sdk.PushManager;
import com.lorrivex.mtk.log.Logger;

/**
 * push manager
 *
 */
public class PushService {
	
   	private Context context;

	PushService(){
    	context = BaseApp.getInstance();
    }
	
	public void startPush(){
		Logger.beginInfo().p("start push server").end();
   		PushManager.getInstance().initialize(context);
	}
	
   	public void stopPush(){
		PushManager.getInstance().stopService(context);
   	}
	
}
