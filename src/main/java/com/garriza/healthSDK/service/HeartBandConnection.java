/*
 * Binds HeartBandProxy to a remote device service. On connect it wraps the binder with
 * DeviceCommandStub.asInterface, stores it in the proxy's deviceService and broadcasts
 * com.garriza.ble.heartbandstart with the AppConfig receiver permission. On disconnect it sets
 * deviceService to null and logs the event.
 */
package com.garriza.healthSDK.service;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garriza.healthSDK.util.AppConfig;
import com.lanriren.deviceService.DeviceCommandStub;

public class HeartBandConnection implements ServiceConnection {

	final HeartBandProxy proxy;

	public HeartBandConnection(HeartBandProxy proxy){
		this.proxy = proxy;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		proxy.deviceService = DeviceCommandStub.asInterface(service);
		Intent intent = new Intent("com.garriza.ble.heartbandstart");
		proxy.getContext().sendBroadcast(intent ,AppConfig.broadcastReceiverName);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		proxy.deviceService = null;
		proxy.logEvent("HeartBandProxy","onServiceDisconnected() disconnected");
	}

}
