/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which is not served on Maven Central.
 * There is no Baidu positioning service here: the device's fix is the one set in the system
 * properties baidu.location.latitude / .longitude, with the address the SDK would look up in
 * baidu.location.address and baidu.location.city (given only when the option asks for the
 * address). After start the client reports the fix to its listeners on the main thread, then again
 * every scan span (1000 ms or more) until stop. With no fix set it reports nothing and stops, as a
 * device that cannot locate.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = currentFix();
            if (fix != null) {
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
            if (started && fix != null && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation currentFix() {
        String lat = System.getProperty("baidu.location.latitude");
        String lng = System.getProperty("baidu.location.longitude");
        if (lat == null || lng == null) return null;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                option.needAddress ? System.getProperty("baidu.location.address") : null,
                option.needAddress ? System.getProperty("baidu.location.city") : null, time);
    }
}
