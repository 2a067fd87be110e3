/*
 * Default band proxy: it answers whether Bluetooth exists, whether it is on and whether a band is
 * bound, while its scan, connect, read and command methods are empty and its queries report false
 * or 0, for subclasses to override. The one working network call is uploadDeviceType, which
 * reports the user's band type to the server and, on success, refreshes the user info on the app
 * handler. BandListener is the callback set through which a band proxy can report device changes,
 * band data and heart rates, though setBandListener here keeps nothing.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeAck;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeArg;
import com.garriza.healthSDK.user.LoginLogic;

import java.util.List;

/**
 * 
 * 带手环的类
 */
public class BaseBandProxy {

    private Context mContext;
    private BluetoothAdapter mBleAdapter;
    
    /**
     * Public and defaulting to 1; no code here reads it, and uploadDeviceType's parameter of the
     * same name shadows it.
     */
    public int type = 1;

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public BaseBandProxy() {
        mContext = BaseApp.getApp().getApplicationContext();
        this.mBleAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Discards the listener, so a subclass that wants callbacks must store it itself.
     */
    public void setBandListener(BandListener mBandListener) {
    }

    /**
     * 是否存在蓝牙
     * 
     * @return
     */
    public boolean isExistBle() {
        if (mBleAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * 检查蓝牙是否打开
     * 
     * @return
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public boolean checkBleState() {
        // The adapter is null on a device without Bluetooth; isExistBle is the check for that.
        boolean isOpen = mBleAdapter.isEnabled();
        return isOpen;
    }

    /**
     * 检查手环设备是否绑定
     * 
     * @return
     */
    public boolean getBindStatus() {
        // Bound means only that the logged-in user's profile has a non-empty band device id.
        return !Tools.isStrEmpty(LoginLogic.getIns().getUser().getBandDeviceId());
    }

    /**
     * 是否正在扫描
     * 
     * @return
     */
    public boolean isScanning() {
        return false;
    }

    /**
     * 开始搜索
     */
    public void startScan() {
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
    }

    /**
     * 手动连接
     * 
     * @param bandMac
     */
    public void connect(String bandMac) {
    }

    /**
     * 连接手环
     * 
     * @param wrist
     */
    public void connect(BluetoothDevice wrist) {
    }

    /**
     * 断开连接
     */
    public void disconnect() {
    }

    /**
     * 是否连接
     * 
     * @return
     */
    public boolean isConnected() {
        return false;
    }

    /**
     * 从手环读取数据
     */
    public void getDataFromBand() {

    }

    /**
     * 同步时间
     */
    public void syncTime() {
    }

    /**
     * 发送短信
     * 
     * @param msgContent
     */
    public void sendSMSCommand(String msgContent) {
    }

    /**
     * 发送通话命令
     * 
     * @param callName(通话人姓名)
     */
    public void sendCallCommand(String callName) {
    }

    public int getmTodaySteps() {
        return 0;
    }

    public void setmTodaySteps(int mTodaySteps) {
    }

    public int getmTodayCalorie() {
        return 0;
    }

    public void setmTodayCalorie(int mTodayCalorie) {
    }

    public float getmTodayDistance() {
        return 0;
    }

    public void setmTodayDistance(float mTodayDistance) {
    }

    /**
     * 上传带手环数据
     */
    public void uploadBandDataToServer() {
        
    }
    
    
    
  public void uploadDeviceType(final int type){
      
      //上报用户的手环设备类型，成功后刷新用户信息
      SaveBandDeviceTypeArg saveArg = new SaveBandDeviceTypeArg();
      saveArg.setBandDeviceType(type);
      // Returns at once; the refresh happens later, and only when a reply arrives with recode 1.
      BaseApp.getProxy().getMainProxy().saveBandDeviceType(saveArg, new MainProxy.RequestNotify<SaveBandDeviceTypeAck>() {

          @Override
          public void onMsg(SaveBandDeviceTypeAck msg) {
              if (msg != null && 1 == msg.getRecode()) {

                  // Posted to the app handler, so queryUserInfo runs on that handler's thread
                  // rather than on whatever thread delivers the reply.
                  BaseApp.getApp().getAppHandler().post(new Runnable() {

                      @Override
                      public void run() {
                          LoginLogic.getIns().queryUserInfo();
                      }
                  });
              }
          }
      });
  }
    

    /**
     * Callbacks for a found device, new band data, and heart rates: current, recent list, maximum
     * and static.
     */
    public interface BandListener {
        public void onDeviceChanged(BluetoothDevice device);

        public void onGetBandData();

        public void onGetCurHeartRate(int rate);

        public void onGetLastHeartRates(List<Integer> rates);

        public void onGetMaxHeartRate(int rate);

        public void onGetStaticHeartRate(int rate);

    }

}
