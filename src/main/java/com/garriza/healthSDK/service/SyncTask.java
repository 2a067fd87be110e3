/*
 * Runnable that asks LoginManager to query the user's base info each time it runs.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.login.LoginManager;

class SyncTask implements Runnable{
	
	final SaveBandDeviceTypeHandler owner;
	 
	SyncTask(SaveBandDeviceTypeHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		LoginManager.getInstance().queryUserBaseInfo();
	}

}
