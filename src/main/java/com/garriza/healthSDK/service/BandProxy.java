/*
 * Wraps a wristband BLE library device for the app: scanning, connecting, reading daily data,
 * syncing time and pushing message or caller text to the band. Commands go through the
 * WristBandDevice instance, reads are queued as WriteOneDataTask on the library's background
 * thread manager, and results come back through the InewAgreementListener callbacks. Found devices
 * and daily data go to the single registered BleListener, and daily data is cached for the step
 * and calorie getters and for the server upload. Below Android 4.3 no band object exists, and each
 * method that needs it does nothing or returns false.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.ble.ble_fastcode.bluetooth.InewAgreementListener;
import com.ble.ble_fastcode.bluetooth.WristBandDevice;
import com.ble.ble_fastcode.model.DailySport;
import com.ble.ble_fastcode.model.FMdeviceInfo;
import com.ble.ble_fastcode.model.LocalSport;
import com.ble.ble_fastcode.task.NewAgreementBackgroundThreadManager;
import com.ble.ble_fastcode.task.WriteOneDataTask;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.SaveBandStepsAck;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.tool.DateUtils;
import com.garriza.healthSDK.user.LoginLogic;

/**
 * 
 * 带手环的类
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class BandProxy implements InewAgreementListener {

    private BluetoothAdapter mBleAdapter;
	private WristBandDevice mWristBand;
	private Context mContext ;
	private BleListener mBleListener;
	private DailySport mDailySport ;
	
	private int mTodaySteps;
	private int mTodayCalorie;


	public BandProxy() {
		mContext = BaseApp.getApp().getApplicationContext();
		this.mBleAdapter = BluetoothAdapter.getDefaultAdapter();
		// BLE needs API 18 (JELLY_BEAN_MR2); below it mWristBand stays null, and every method that
		// uses it checks for that. This object is passed as the library's listener, so its
		// callbacks arrive here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
			mWristBand = null;
		else
			mWristBand = WristBandDevice.getInstance(mContext,
					null, BandProxy.this);
	}

	public void setBleListener(BleListener mBleListener) {
		this.mBleListener = mBleListener;
	}
	
	
	/**
	 * 是否存在蓝牙
	 * @return
	 */
	public boolean isExistBle(){
		if (mBleAdapter == null)
			return false;
		return true;
	}
	
	/**
	 * 检查蓝牙是否打开
	 * @return
	 */
	public boolean checkBleState(){
		// Reads the adapter directly; on a device without Bluetooth the adapter is null, which
		// isExistBle reports.
		boolean isOpen = mBleAdapter.isEnabled();
		return isOpen;
	}
	
	/**
	 * 检查手环设备是否绑定
	 * @return
	 */
	public boolean getBindStatus(){
		boolean isBind = false;
		// Bound means the logged-in user's profile has a non-empty band device id; the Bluetooth
		// connection is not consulted.
		if (!Tools.isStrEmpty(LoginLogic.getIns().getUser().getBandDeviceId())) {
				isBind = true;
		}
		return isBind;
	}
	
	
	
	/**
	 * 是否正在扫描
	 * @return
	 */
	public boolean isScanning(){
		if (mWristBand == null) {
			return false;
		}else {
			return mWristBand.isScanning();
		}
		
	}
	
	/**
	 * 开始搜索
	 */
	public void startLeScan(){
	    // A scan that is already running is left alone rather than started again.
	    if (false == isScanning() && null != mWristBand) {
            mWristBand.startLeScan();
        }
	}
	
	/**
	 * 停止扫描
	 */
	public void stopLeScan(){
		if (mWristBand != null) {
			mWristBand.stopLeScan();
		}
	}
	
	/**
	 * 手动连接
	 * @param bandMac
	 */
	public void connect(String bandMac){
		if (mWristBand != null) {
			mWristBand.connectMac(bandMac);
		}
	}
	
	/**
	 * 连接手环
	 * @param wrist 
	 */
	public void connect(BluetoothDevice wrist){
		if (mWristBand != null) {
			mWristBand.connect(wrist);
		}
	}
	
	
	/**
	 * 断开连接
	 */
	public void disconnect(){
		if (mWristBand != null) {
			mWristBand.disconnect();
		}
	}

	/**
	 * 是否连接
	 * @return
	 */
	public boolean isConnected(){
		if (mWristBand == null) {
			return false;
		}
		return mWristBand.isConnected();
	}
	
	
	/**
	 * 从手环读取数据
	 */
	public void getDataFromBand(){
        if (mWristBand != null) {
           // The returned bytes are not decoded here; they are queued as a WriteOneDataTask on the
           // library's background thread, so this returns before anything is written.
           byte[] rawData = mWristBand.readDialyData();
           WriteOneDataTask task = new WriteOneDataTask(mContext, rawData);
           NewAgreementBackgroundThreadManager.getInstance().addTask(task);
        }
	}
	
	/**
	 * 同步时间
	 */
	public void syncTime(){
		if (mWristBand != null) {
			// Same pattern as getDataFromBand: the time bytes are written by the queued task, not
			// during this call.
			byte[] curTimeData = mWristBand.readWristBandTime();  //获取当前时间
			WriteOneDataTask task = new WriteOneDataTask(mContext, curTimeData);
			NewAgreementBackgroundThreadManager.getInstance().addTask(task);
		}
	}
	

	
	/**
	 * 发送短信
	 * @param msgContent
	 */
	public void sendSMSCommand(String msgContent){
		if (mWristBand != null) {
			// Mode 2 of writeWristBandFontLibrary is what this method uses for message text;
			// sendCallCommand uses 1 for a caller name.
			mWristBand.writeWristBandFontLibrary(mContext, 2, msgContent);
		}
	}
	
	
	/**
	 * 发送通话命令
	 * @param callName (通话人姓名)
	 */
	public void sendCallCommand(String callName){
		if (mWristBand != null) {
			mWristBand.writeWristBandFontLibrary(mContext, 1, callName);
		}
	}

	@Override
	public void onWristBandFindNewAgreement(BluetoothDevice device) {
		if(mBleListener!=null){
			mBleListener.onChanged(device);
		}
	}

	@Override
	public void onWristBandReadDailyData(DailySport dailyData) {
		if(dailyData!=null){
			mDailySport = dailyData;
			setmTodaySteps(mDailySport.getSteps());
			setmTodayCalorie((int)mDailySport.getCalorie());
			// The listener notice and the upload both sit inside this check, so with no listener
			// registered nothing is uploaded, even for band type 2.
			if(mBleListener!=null){
				mBleListener.onGetDailyData(mDailySport);
				
				if (LoginLogic.getIns().getUser().getBandDeviceType() == 2) {
				    uploadBandDataToServer();
                }
				
			}
		}
	}
	
	
	
	/**
	 * Write confirmations, live readings and device info from the library are ignored.
	 */
	@Override
	public void onCharacteristicWriteData() {
		
	}

	@Override
	public void onWristBandReading(LocalSport localSport) {
		
	}
	@Override
	public void deviceInfoMessage(FMdeviceInfo deviceInfo) {
		
	}

	
	/**
	 * Receives scan results and daily readings; only one listener is held, and setting another
	 * replaces it.
	 */
	public interface BleListener{
		public void onChanged(BluetoothDevice device);
		public void onGetDailyData(DailySport userData);
	}

	
	public int getmTodaySteps() {
		return mTodaySteps;
	}

	public void setmTodaySteps(int mTodaySteps) {
		this.mTodaySteps = mTodaySteps;
	}

	public int getmTodayCalorie() {
		return mTodayCalorie;
	}

	public void setmTodayCalorie(int mTodayCalorie) {
		this.mTodayCalorie = mTodayCalorie;
	}
	
	
	/**
	 * 上传带手环数据
	 */
	public void uploadBandDataToServer(){
	    // Does nothing before any daily data has arrived; otherwise sends the cached reading with
	    // today's date from DateUtils and fixed manufacturer and model values, and ignores the
	    // reply.
	    if (mDailySport != null) {
	        SaveBandStepsArg saveArg = new SaveBandStepsArg();
	        saveArg.setStep(mDailySport.getSteps());
	        saveArg.setCalorie((int)mDailySport.getCalorie());
	        saveArg.setCreateDate(DateUtils.formatDate(System.currentTimeMillis()));
	        saveArg.setManufacturer(1);
	        saveArg.setProductModel("Braceli5");
	        BaseApp.getProxy().getMainProxy().saveBandSteps(saveArg, new MainProxy.RequestNotify<SaveBandStepsAck>() {
	            
	            @Override
	            public void onMsg(SaveBandStepsAck msg) {
	            }
	        });
        }
	}
	
	
}
