/*
 * Runs when HTHService binds: stores the binder's service manager on the app, attaches the step
 * and sleep services to the app, then sends queued work.
 */
package com.garriza.healthSDK.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garriza.healthSDK.service.HealthBinder;
import com.lorrivex.mtk.log.Logger;

class AppServiceConnection implements ServiceConnection {
    final BaseApp app;

    AppServiceConnection(BaseApp app) {
        this.app = app;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        this.app.service = ((HealthBinder) iBinder).getServiceManager();
        Logger.beginInfo().p("service connect success").end();
        this.app.service.getStepService().attach(this.app);
        this.app.service.getSleepService().attach(this.app);
        // Runs after app.service is set, so later runWhenServiceReady calls send directly instead
        // of queueing.
        this.app.onServiceReady();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
