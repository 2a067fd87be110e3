package com.garriza.health.ble;

import android.content.Intent;

import com.garriza.healthSDK.util.AppConfig;

class TimeBroadcastThread extends Thread {
    final TimeService service;

    TimeBroadcastThread(TimeService service) {
        this.service = service;
    }

    public void run() {
        // Sends the time service broadcast every 15 seconds until the thread is interrupted.
        do
            try {
                // The sleep comes before each send, so the first broadcast goes out 15 s after
                // start. An interrupt is logged and the thread ends.
                Thread.sleep(15000L);
                Intent intent = new Intent("COM.ACTION.TIMESERVICE");
                service.sendBroadcast(intent, AppConfig.broadcastReceiverName);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        while (true);
    }
}
