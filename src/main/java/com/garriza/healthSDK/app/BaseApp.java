/*
 * Application subclass that, in the main process only, measures the screen, builds storage paths,
 * opens the log file, starts and binds HTHService, encodes the device id and sets up xUtils. A
 * static instance, set before super.onCreate, lets other code reach the app, its service manager,
 * paths and screen sizes through static getters. Work that needs the service waits in
 * pendingMessages until AppServiceConnection stores the manager and calls onServiceReady. Toast
 * helpers called off the main thread post small Runnable tasks to mainHandler.
 */
package com.garriza.healthSDK.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.garriza.healthSDK.app.toast.BeanToast;
import com.garriza.healthSDK.app.toast.ImgTextToast;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.service.HTHProxy;
import com.garriza.healthSDK.service.HTHService;
import com.garriza.healthSDK.service.HealthApiService;
import com.garriza.healthSDK.service.ServiceManager;
import com.garriza.healthSDK.util.FileLogger;
import com.garriza.healthSDK.util2.Base64Encoder;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.LogLevel;
import com.lorrivex.mtk.log.Logger;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.x;

@SuppressLint({"NewApi"})
public class BaseApp extends MultiDexApplication {
    // Built in the constructor, so it uses the looper of the thread that creates the app; the
    // toast helpers post here to reach the main thread.
    private final Handler mainHandler;
    // Messages waiting for the service to bind; runWhenServiceReady and onServiceReady both lock
    // on this list.
    private final List<Message> pendingMessages;
    private static BaseApp instance;
    private static String appPath;
    private static String garrizaPath;
    private static String cachePath;
    private static String videoPath;
    private static String mediaPath;
    private static String shuduPath;
    private static String imagesPath;
    // Taken from scaledDensity, so it includes the user's font scale; stays 1.0 until
    // initScreenMetrics runs.
    public static float screenDensity = 1.0F;
    // Screen sides in pixels; -1 means initScreenMetrics has not run, as in a non-main process.
    private static int screenShortSide = -1;
    private static int screenLongSide = -1;
    public static int sdkStatus = -1;
    // Null until AppServiceConnection sets it on bind, which is why it is package-private.
    ServiceManager service;
    private HTHProxy proxy;
    private final ServiceConnection serviceConnection;
    // Base64 of the UTF-8 device id, set by initDeviceId; null in non-main processes.
    private String encodedDeviceId;
    private List<GetHabitsAck.ClockInfo> clockInfos;
    private Toast toast;

    public BaseApp() {
        this.mainHandler = new Handler();
        this.pendingMessages = new ArrayList();
        this.clockInfos = new ArrayList();
        this.serviceConnection = new AppServiceConnection(this);
    }

    // Orders width and height by size, so a 1080x1920 screen gives short side 1080 and long side
    // 1920 in either orientation.
    private void initScreenMetrics() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenShortSide = Math.min(dm.widthPixels, dm.heightPixels);
        screenLongSide = Math.max(dm.widthPixels, dm.heightPixels);
        screenDensity = dm.scaledDensity;
    }

    public static void setInstance(BaseApp instance) {
        BaseApp.instance = instance;
    }

    // lets the toast task reach the private showToast2
    static void showSimpleToast(BaseApp app, String text) {
        app.showToast2(text);
    }

    // Every path ends with "/" so names are appended by plain concatenation, e.g. appPath
    // "/mnt/sdcard-ext/" gives imagesPath "/mnt/sdcard-ext/garriza/images/". Uses getInstance, so
    // setInstance must run first.
    private void initPaths() {
        if(NetworkUtils.hasSdcardExt()) {
            appPath = "/mnt/sdcard-ext/";
        } else {
            appPath = getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/";
        }

        garrizaPath = appPath + "garriza/";
        imagesPath = garrizaPath + "images/";
        shuduPath = appPath + "ShuDu/";
        cachePath = appPath + "cache/";
        videoPath = appPath + "video/";
        mediaPath = appPath + "media/";
    }

    // Keeps one Toast and only swaps its text, so rapid calls update a single toast instead of
    // stacking new ones; must run on the main thread.
    private void showToast2(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.show();
    }

    final void showBeanToast(String imageUrl, String text) {
        //背景为img+text的toast展示
        BeanToast.getInstance(this).show(imageUrl, text);
    }


    final void showImageToast(String imageUrl) {
        //背景为img+text的toast展示
        ImgTextToast.getInstance(this).show(imageUrl);
    }


    public static BaseApp getInstance() {
        return instance;
    }

    // Before binding, each call returns a new ServiceManager that is not stored, rather than null.
    // Needs instance to be set.
    public static ServiceManager getService() {
        if (instance.service == null)
            return  new ServiceManager();
        return instance.service;
    }

    // Creates the HTHProxy on first call and reuses it afterwards.
    public static HTHProxy getProxy() {
        if (instance.proxy == null)
            instance.proxy = new HTHProxy();
        return instance.proxy;
    }

    public static BaseApp getApp() {
        return instance;
    }

    public static BaseApp getContext() {
        return instance;
    }

    // getServiceManager, getNetManager, getManager, getAppManager and getRequestManager all return
    // getService().
    public static ServiceManager getServiceManager() {
        return getService();
    }

    public static ServiceManager getNetManager() {
        return getService();
    }

    public static ServiceManager getManager() {
        return getService();
    }

    public static ServiceManager getAppManager() {
        return getService();
    }

    public static ServiceManager getRequestManager() {
        return getService();
    }

    public HealthApiService getApi() {
        return getService().getApiClient();
    }

    public static String getAppPath() {
        return appPath;
    }

    public static String getGarrizaPath() {
        return garrizaPath;
    }

    public static String getImagesPath() {
        return imagesPath;
    }

    public static String getVideoPath() {
        return videoPath;
    }

    public static String getMediaPath() {
        return mediaPath;
    }

    public static String getShuduPath() {
        return shuduPath;
    }

    public static int getScreenShortSide() {
        return screenShortSide;
    }

    public static int getScreenLongSide() {
        return screenLongSide;
    }

    // startService keeps the service running apart from the binding and BIND_AUTO_CREATE creates
    // it if needed; the connection callback later fills service. runWhenServiceReady calls this
    // again each time it queues work.
    private void startHthService() {
        Logger.beginInfo().p("start HTHService").end();
        Intent intent = new Intent(this.getApplicationContext(), HTHService.class);
        this.startService(intent);
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    // Sets the instance, then Base64-encodes the UTF-8 bytes of the device id.
    private void initDeviceId() {
        setInstance(this);
        Base64Encoder encoder = new Base64Encoder();
        String deviceId = NetworkUtils.getDeviceId(this);
        this.encodedDeviceId = encoder.encode(deviceId.getBytes(Charset.forName("UTF-8")));
    }

    private void initNetwork() {
        x.Ext.init(this);
        x.Ext.setDebug(true);
    }

    public void showToastRes(int resId) {
        this.showToast(this.getString(resId));
    }

    public void showToast(int resId) {
        showToastRes(resId);
    }

    // Formats both strings on the caller's thread, then shows them on the main thread, posting a
    // task when called from elsewhere. The first string goes in as the URL argument of
    // showBeanToast.
    public void showBeanToastRes(int resId, int resId2, Object... args) {
        final String text1 = this.getString(resId);
        final String text2 = this.getString(resId2, args);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new ShowFormattedToastTask(this, text1, text2));
        } else {
            this.showBeanToast(text1, text2);
        }
    }

    // Formats the string, then calls showImageToast on the main thread, posting a task when called
    // from elsewhere.
    public void showImageToastRes(int resId, Object... args) {
        final String text1 = this.getString(resId, args);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new ShowImageToastTask(this, text1));
        } else {
            this.showImageToast(text1);
        }
    }

    // Sends the runnable at once if the service is bound; otherwise starts and binds the service
    // and queues the message for onServiceReady. The check and the add happen under the same lock
    // onServiceReady takes to drain the list.
    public void runWhenServiceReady(Handler handler, Runnable runnable) {
        // Message.obtain makes the runnable the message callback, so sendToTarget runs it on the
        // handler's thread.
        Message message = Message.obtain(handler, runnable);
        synchronized (this.pendingMessages) {
            if (instance.service != null) {
                message.sendToTarget();
            } else {
                this.startHthService();
                this.pendingMessages.add(message);
            }
        }

    }

    // Main-thread callers show the toast directly; other threads post a ShowToastTask to
    // mainHandler.
    public void showToast(String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new ShowToastTask(this, text));
        } else {
            this.showToast2(text);
        }

    }

    public void showBeanToastAsync(String url, String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new ShowBeanToastTask(this, url, text));
        } else {
            this.showBeanToast(url, text);
        }

    }

    // Copies into the existing list instead of replacing it, so a list returned earlier by
    // getClockInfos sees the change; null just empties it.
    public void setClockInfos(List<GetHabitsAck.ClockInfo> clockInfos) {
        if (clockInfos != null) {
            this.clockInfos.clear();
            this.clockInfos.addAll(clockInfos);
        } else {
            this.clockInfos.clear();
        }

    }

    public void initImageLoader(Context context) {
        // Three loader threads, one cached size per image in memory, a disk cache capped at
        // 52428800 bytes (50 × 1024 × 1024, 50 MiB) with MD5-named files, and LIFO order so the
        // newest requests load first.
        ImageLoaderConfiguration config = (new ImageLoaderConfiguration.Builder(context)).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    // Sends the messages that runWhenServiceReady queued while the service was not yet bound.
    public void onServiceReady() {
        Logger.beginInfo().p("Service is ready").end();
        synchronized (this.pendingMessages) {
            // Each message was obtained with its target handler, so sendToTarget delivers it
            // there; clearing afterwards stops a second call from sending them again.
            for (Message message : this.pendingMessages) {
                message.sendToTarget();
            }
            this.pendingMessages.clear();
        }
    }

    // getAppHandler, getHandler and getUiHandler all return this same handler.
    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public Handler getAppHandler() {
        return this.mainHandler;
    }

    public Handler getHandler() {
        return this.mainHandler;
    }

    public Handler getUiHandler() {
        return this.mainHandler;
    }

    public void showtoast(String text) {
        this.showToast(text);
    }

    // Needs garrizaPath, so it must run after initPaths.
    public void initLogger() {
        FileLogger.initLogFile(garrizaPath);
        Logger.setLogLevel(LogLevel.INFO);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and outside the process check, so getInstance works in every
        // process.
        setInstance(this);
        super.onCreate();
        // Only the main process runs these steps, and their order matters: initPaths reads
        // getInstance, and initLogger needs the paths it builds.
        if (this.isMainProcess()) {
            this.initScreenMetrics();
            this.initPaths();
            this.initLogger();
            this.startHthService();
            this.initDeviceId();
            this.initNetwork();
        }

    }

    public String getEncodedDeviceId() {
        return this.encodedDeviceId;
    }

    // Computed and encoded again on each call rather than cached.
    public String getEncodedDeviceName() {
        Base64Encoder encoder = new Base64Encoder();
        String deviceName = NetworkUtils.getDeviceName(this);
        return encoder.encode(deviceName.getBytes(Charset.forName("UTF-8")));
    }

    // Walks the running processes to find this pid and compares its name to the fixed main-process
    // name; returns false if the pid is not listed.
    protected boolean isMainProcess() {
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator iterator = mActivityManager.getRunningAppProcesses().iterator();

        RunningAppProcessInfo appProcess;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            appProcess = (RunningAppProcessInfo)iterator.next();
        } while(appProcess.pid != pid);

        return appProcess.processName.equals("com.garriza.health");
    }

    // Returns the live list, not a copy.
    public List<GetHabitsAck.ClockInfo> getClockInfos() {
        return this.clockInfos;
    }
}
