/*
 * A started service whose Timer sends the TIMESERVICE broadcast 1 s after creation and then every
 * 20 s. BleHelper's receiver turns each broadcast into a scan when Bluetooth is idle. The service
 * stops itself once the user is no longer logged in.
 */
package com.garriza.health.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.garriza.healthSDK.login.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 此service用于定时发送蓝牙扫描广播
 */
public class TimeService extends Service {
    private TimerTask mTask;
    private final Timer mTimer = new Timer();

    Handler mHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        mTask = new TimerTask() {
            @Override
            public void run() {//每20秒触发一次
                if (!LoginManager.getInstance().getUserInfo().isLoggedIn()) {
                    stopSelf();
                    return;
                }
                sendBroadcast(new Intent("COM.ACTION.TIMESERVICE"));
            }
        };
        // The TimerTask runs on the Timer's own background thread, and onDestroy cancels the timer
        // so no tick fires after the service ends.
        mTimer.schedule(mTask, 1000, 20 * 1000);
    }

    @Override
    public void onDestroy() {
        mTimer.cancel();
        stopForeground(true);
        super.onDestroy();
    }

}
