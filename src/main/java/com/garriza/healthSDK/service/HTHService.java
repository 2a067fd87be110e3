/*
 * Android service whose binding hands clients a binder tied to this instance; start requests are
 * logged and given the default Service handling.
 */
package com.garriza.healthSDK.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorrivex.mtk.log.Logger;

public class HTHService extends Service {


    ServiceManager stepTracker = new ServiceManager();
    /**
     * Built with this service at construction, so each bind gets the same binder instance.
     */
    private HealthBinder binder = new HealthBinder(this);

    @Override
    public IBinder onBind(final Intent intent) {
        Logger.beginInfo().p("HTHService  onBind").end();
        return binder;
    }

    @Override
    @SuppressLint("NewApi")
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Logger.beginInfo().p("HTHService  onStartCommond").end();
        // Keeps the platform default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

}
