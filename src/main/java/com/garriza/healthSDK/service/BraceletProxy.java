/*
 * Adapts the wristband BleManager to the BandDeviceManager API as device type 2. It forwards scan,
 * connect and command calls, and passes found devices and sport data back to the BandListener set
 * through setSettings. Sport data is cached, and its steps and calories are stored through setMode
 * and setRetryCount and read back through getBatteryLevel and getRssi. release uploads the cached
 * record. Below API 18 no BleManager exists, so each method that needs one does nothing or returns
 * false.
 */
package com.garriza.healthSDK.service;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.wristband.ble.BleCallback;
import com.wristband.ble.BleManager;
import com.a.a.task.BleCommand;
import com.a.a.task.CommandQueue;
import com.band.sdk.model.ActivityRecord;
import com.a.a.model.DeviceInfo;
import com.a.a.model.RemindData;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.util2.DateHelper;

public class BraceletProxy extends BandDeviceManager implements BleCallback {

	private com.garriza.healthSDK.service.BandListener callback;
	private BleManager bleManager;
	/**
	 * Holds what setMode stores, which is the step count from onSportData; getBatteryLevel returns
	 * it.
	 */
	private int calorieValue;
	/**
	 * Holds what setRetryCount stores, which is the calories from onSportData truncated to int;
	 * getRssi returns it.
	 */
	private int distanceValue;
	private ActivityRecord stepData;
	
	public BraceletProxy(){
		// Type 2 matches device type 2 in ServiceManager.createProxy, so this proxy is reused
		// while type 2 is requested.
		this.type = 2;
		// BLE support arrived in API 18 (JELLY_BEAN_MR2), so older devices get no manager, and the
		// null checks below guard each use.
		if(Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
			bleManager = null;
		}else{
			bleManager = BleManager.getInstance(getContext(), null, this);
		}
	}

	@Override
	public void onReady() {
		
	}

	@Override
	public void setMode(int mode) {
		calorieValue = mode;
	}

	@Override
	public void onDeviceFound(BluetoothDevice device) {
		if(callback != null){
			callback.onDeviceFound(device);
		}
	}

	@Override
	public void onSportData(ActivityRecord activityRecords) {
		// A null record is ignored, and the previous one is kept.
		if(activityRecords!=null){
			stepData = activityRecords;
			setMode(stepData.getSteps());
			setRetryCount((int) stepData.getCalories());
			// Without a listener the record is cached, but nothing is notified or uploaded.
			if(callback!=null){
				callback.onSynced();
				// With band sync state 2, the record is uploaded at once through release.
				if(LoginManager.getInstance().getUserInfo().getBandSyncState() == 2){
					release();
				}
			}
		}
	}

	@Override
	public void onDeviceInfo(DeviceInfo deviceInfo) {

	}

	@Override
	public void onRemindData(RemindData remindData) {
		
	}

	@Override
	public void setSettings(com.garriza.healthSDK.service.BandListener callback) {
		this.callback = callback;

	}

	@Override
	public void setName(String name) {
		if(bleManager != null)
			bleManager.connectByName(name);
	}

	@Override
	public void connectDevice(BluetoothDevice device) {
		if(bleManager != null)
			bleManager.connect(device);
	}

	@Override
	public void setAddress(String address) {
		if(bleManager != null)
			bleManager.sendMessage(getContext(), 2, address);
	}

	@Override
	public void setRetryCount(int count) {
		distanceValue = count;
	}

	@Override
	public void setDeviceName(String name) {
		if(bleManager != null)
			bleManager.sendMessage(getContext(), 1, name);
	}

	@Override
	public boolean isSyncing() {
		// Scanning is what counts as syncing here; startScan checks it so it does not start a
		// second scan.
		boolean syncing = bleManager == null ? false : bleManager.isScanning();
		return syncing;
	}

	@Override
	public void startScan() {
		if(!isSyncing() && bleManager != null)
			bleManager.startScan();
	}

	@Override
	public void stopScan() {
		if(bleManager != null)
			bleManager.stopScan();
	}

	@Override
	public void onConnected() {
		if(bleManager != null)
			bleManager.disconnect();
	}

	@Override
	public boolean isConnected() {
		return bleManager == null ? false : bleManager.isConnected();
	}

	@Override
	public void disconnect() {
		if(bleManager != null)
		{
			byte cmd[] = bleManager.buildStatusRequest();
			BleCommand bleCmd = new BleCommand(getContext(), cmd);
			CommandQueue.getInstance().submit(bleCmd);
		}
	}

	@Override
	public void reset() {
		if(bleManager != null)
		{
			byte cmd[] = bleManager.buildCommand();
			BleCommand bleCmd = new BleCommand(getContext(), cmd);
			CommandQueue.getInstance().submit(bleCmd);
		}
	}

	@Override
	public int getBatteryLevel() {
		return calorieValue;
	}

	@Override
	public int getRssi() {
		return distanceValue;
	}

	@Override
	public void release() {
		// Does nothing until a record has arrived. After that it uploads the record's steps, its
		// calories truncated to int and today's date with manufacturer 1, and BraceletSaveCallback
		// drops the reply.
		if(stepData != null){
			SaveBandStepsArg bandSteps = new SaveBandStepsArg();
			bandSteps.setStep(stepData.getSteps());
			bandSteps.setCalorie((int) stepData.getCalories());
			bandSteps.setCreateDate(DateHelper.formatDateMillis(System.currentTimeMillis()));
			bandSteps.setManufacturer(1);
			bandSteps.setProductModel("Braceli5");
			BaseApp.getService().getApiClient().saveBandSteps(bandSteps, new BraceletSaveCallback(this));
		}
	}


}
