/*
 * Handles band-device work on top of BaseBandProxy, using the phone's default Bluetooth adapter
 * and the application context, both read when an instance is built. The adapter checks read that
 * adapter. saveBandDeviceType sends a chosen device type to the server through the app's API
 * service, and isTrackingEnabled reads a flag from the logged-in user's info. Several public
 * methods only forward to another method under a different name.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeArg;
import com.garriza.healthSDK.util.StringUtils;

public class BandDeviceManager extends BaseBandProxy {

    /**
     * Read from the BaseApp singleton once, when the instance is constructed, rather than on each
     * call to getContext.
     */
    private Context context = BaseApp.getInstance().getApplicationContext();
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, and isAdapterAvailable tests
     * exactly for that null.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter
            .getDefaultAdapter();

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public BandDeviceManager() {
    }


    public void setName(String name) {

    }

    /**
     * @return the context
     */
    public Context getContext() {
        return context;
    }


    public void setScale(float scale) {

    }

    public void setMode(int mode) {

    }

    public void setSettings(com.garriza.healthSDK.service.BandListener bandListener) {

    }

    public void setRetryCount(int retryCount) {

    }

    public void setAddress(String address) {

    }

    public void connectDevice(BluetoothDevice mDevice) {

    }

    /** The names callers use for isAdapterAvailable, setName (connect to the stored band), saveBandDeviceType and connectDevice. */
    public boolean isBleSupported() {
        return isAdapterAvailable();
    }

    public void showMessage(String mac) {
        setName(mac);
    }

    public void unbindDevice(int deviceType) {
        // Unbinding is sent as a device-type save, so the value passed here is what the server
        // records as the band type.
        saveBandDeviceType(deviceType);
    }

    public void connect(BluetoothDevice device) {
        connectDevice(device);
    }

    public boolean isAdapterAvailable() {
        return null != bluetoothAdapter;
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public boolean isBluetoothEnabled() {
        // The adapter is used without a null check, so callers must check isAdapterAvailable
        // first; on a device without Bluetooth the field is null and this call throws.
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 保存手环设备类型
     */
    public void saveBandDeviceType(int deviceType) {
        // Each call builds a new argument object, which carries only the device type.
        SaveBandDeviceTypeArg arg = new SaveBandDeviceTypeArg();
        arg.setBandDeviceType(deviceType);
        // The request goes through the API service held by BaseApp, and the handler for the reply
        // is given this manager.
        BaseApp.getService().getApiService().saveBandDeviceType(arg, new SaveBandDeviceTypeHandler(this));
    }

    /**
     * 是否开启运动数据追踪
     */
    public boolean isTrackingEnabled() {
        // getUserInfo() is used without a null check, so this expects a logged-in user;
        // StringUtils.toBoolean turns the stored tracking flag into a boolean.
        return StringUtils.toBoolean(LoginManager.getInstance().getUserInfo().getTrackingFlag());
    }

    public boolean isSyncing() {
        return false;
    }

    public void startScan() {
    }

    public void stopScan() {

    }

    public void onConnected() {

    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {

    }

    public void setDeviceName(String name) {

    }

    public void reset() {

    }

    public int getBatteryLevel() {
        return 0;
    }

    public void release() {

    }

    public int getRssi() {
        return 0;
    }

    public float getDistance() {
        return 0;
    }
    public void setSteps(int steps) {
    }

    public void setCalories(int calories) {
    }

    public void setDistance(float distance) {
    }

    public void setListener(com.garriza.healthSDK.service.BandListener listener) {
    }

    public void connect(String mac) {
    }

    public boolean isScanning() {
        return false;
    }

    public void reconnect() {
    }

    public boolean isConnected2() {
        return false;
    }

    public void requestStepData() {
    }

    public void syncTime() {
    }

    public int getSteps() {
        return 0;
    }

    public int getCalories() {
        return 0;
    }

    public void saveStepsToServer() {
    }

    public void sendTextRecord(String text) {
    }

    public void sendTextRaw(String text) {
    }
}
