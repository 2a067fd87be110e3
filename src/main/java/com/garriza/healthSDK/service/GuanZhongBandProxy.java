/*
 * Adapts the WristBandDevice library to the BaseBandProxy interface. Control calls are forwarded
 * to the device object, and the device answers through the InewAgreementListener callbacks
 * implemented here. Daily-data and band-time reads are queued as WriteOneDataTask jobs on the
 * shared NewAgreementBackgroundThreadManager. The daily-data reply caches steps and calories,
 * notifies the BandListener and, for users whose band type is 2, uploads them. On Android below
 * JELLY_BEAN_MR2 no device object is created, so the device calls do nothing and the connection
 * and scan queries return false.
 */
package com.garriza.healthSDK.service;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.ble.ble_fastcode.bluetooth.InewAgreementListener;
import com.ble.ble_fastcode.bluetooth.WristBandDevice;
import com.ble.ble_fastcode.model.DailySport;
import com.ble.ble_fastcode.model.FMdeviceInfo;
import com.ble.ble_fastcode.model.LocalSport;
import com.ble.ble_fastcode.task.NewAgreementBackgroundThreadManager;
import com.ble.ble_fastcode.task.WriteOneDataTask;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveBandStepsAck;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.tool.DateUtils;
import com.garriza.healthSDK.user.LoginLogic;

/**
 * 关中设备代理类
 */
public class GuanZhongBandProxy extends BaseBandProxy implements InewAgreementListener {
  
  /**
   * Stays null below JELLY_BEAN_MR2, which is why every device call here checks it first.
   */
  private WristBandDevice mWristBand;
  private BandListener mBandListener;
  /**
   * Cached from the last DailySport reading; both stay 0 until the first reading arrives.
   */
  private int mTodaySteps, mTodayCalorie;
  /**
   * Kept for uploadBandDataToServer, which does nothing while this is still null.
   */
  private DailySport mDailySport;
  
  public GuanZhongBandProxy() {
    // HTHProxy.getBandProxy compares this value with the requested type and maps type 2 to this
    // class, so the instance is kept while type 2 is requested.
    type = 2;
    
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      mWristBand = null;
    } else {
      // Passing this as the listener routes the device callbacks into the methods of this class.
      mWristBand = WristBandDevice.getInstance(getContext(), null, this);
    }
  }

  @Override
  public void setBandListener(BandListener bandListener) {
    this.mBandListener = bandListener;
  }

  @Override
  public void connect(String macAddress) {
    if (mWristBand != null) {
      mWristBand.connectMac(macAddress);
    }
  }
  
  @Override
  public void connect(BluetoothDevice wristband) {
    if (mWristBand != null) {
      mWristBand.connect(wristband);
    }
  }

  @Override
  public void disconnect() {
    if (mWristBand != null) {
      mWristBand.disconnect();
    }
  }

  @Override
  public boolean isConnected() {
    return mWristBand == null ? false : mWristBand.isConnected();
  }

  @Override
  public boolean isScanning() {
    return mWristBand == null ? false : mWristBand.isScanning();
  }

  @Override
  public void startScan() {
    // The isScanning check avoids restarting a scan that is already running.
    if (!isScanning() && mWristBand != null) {
      mWristBand.startLeScan();
    }
  }

  @Override
  public void stopScan() {
    if (mWristBand != null) {
      mWristBand.stopLeScan();
    }
  }

  @Override
  public void getDataFromBand() {
    if (mWristBand != null) {
      // The returned bytes go to a task on the background manager, so this method returns before
      // any data comes back; the result is delivered later through onWristBandReadDailyData.
      byte[] data = mWristBand.readDialyData();
      WriteOneDataTask task = new WriteOneDataTask(getContext(), data);
      NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }
  }

  /**
   * 读取手环时间
   */
  @Override
  public void syncTime() {
    if (mWristBand != null) {
      // Queues a read of the band's clock in the same way as getDataFromBand.
      byte[] data = mWristBand.readWristBandTime();
      WriteOneDataTask task = new WriteOneDataTask(getContext(), data);
      NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }
  }

  @Override
  public void sendSMSCommand(String displayName) {
    if (mWristBand != null) {
      // The second argument is 2 here and 1 in sendCallCommand; that number is the only difference
      // between the SMS and call variants.
      mWristBand.writeWristBandFontLibrary(getContext(), 2, displayName);
    }
  }

  @Override
  public void sendCallCommand(String displayName) {
    if (mWristBand != null) {
      mWristBand.writeWristBandFontLibrary(getContext(), 1, displayName);
    }
  }

  @Override
  public void onWristBandFindNewAgreement(BluetoothDevice device) {
    if (mBandListener != null) {
      // Relays each device reported by the library to the listener, if one is set.
      mBandListener.onDeviceChanged(device);
    }
  }

  @Override
  public void onCharacteristicWriteData() {
  }

  @Override
  public void onWristBandReadDailyData(DailySport sportData) {
    // DailySport: 步数 getSteps, 卡路里 getCalorie
    if (sportData != null) {
      mDailySport = sportData;
      setmTodaySteps(mDailySport.getSteps());
      // The calorie value is cast to int before caching, in the same way as in
      // uploadBandDataToServer.
      setmTodayCalorie((int) mDailySport.getCalorie());
      // 回调
      if (mBandListener != null) {
        // The cache is updated before this call, so the listener already sees the new values
        // through getmTodaySteps and getmTodayCalorie. The upload below is nested inside the
        // listener check, so it runs only while a listener is set.
        mBandListener.onGetBandData();
        
        // Uploads only when the logged-in user's band type matches this proxy's type 2.
        if (LoginLogic.getIns().getUser().getBandDeviceType() == 2) {
          uploadBandDataToServer();
        }
      }
    }
  }

  @Override
  public void onWristBandReading(LocalSport sportData) {
  }

  @Override
  public void deviceInfoMessage(FMdeviceInfo deviceInfo) {
  }
  
  @Override
  public int getmTodaySteps() {
    return mTodaySteps;
  }

  @Override
  public void setmTodaySteps(int mTodaySteps) {
    this.mTodaySteps = mTodaySteps;
  }

  @Override
  public int getmTodayCalorie() {
    return mTodayCalorie;
  }

  @Override
  public void setmTodayCalorie(int mTodayCalorie) {
    this.mTodayCalorie = mTodayCalorie;
  }
  
  /**
   * 关中手环步数上传
   */
  @Override
  public void uploadBandDataToServer() {
    // Nothing is sent until a daily reading has been cached.
    if (mDailySport != null) {
      SaveBandStepsArg arg = new SaveBandStepsArg();
      arg.setStep(mDailySport.getSteps());
      arg.setCalorie((int) mDailySport.getCalorie());
      // The create date comes from the current time at upload, not from when the band reading
      // arrived.
      arg.setCreateDate(DateUtils.formatDate(System.currentTimeMillis()));
      arg.setManufacturer(1);
      arg.setProductModel("Braceli5");
      // The server reply is received but not used.
      BaseApp.getProxy().getMainProxy().saveBandSteps(arg , new MainProxy.RequestNotify<SaveBandStepsAck>() {
        @Override
        public void onMsg(SaveBandStepsAck msg) {
          
        }
      });
    } 
   
  }
}
