/*
 * Gathers app-wide state and shortcuts in one Application subclass: static image display options
 * shared by image calls, start-up work in onCreate, and many thin methods that forward to
 * BaseApp's toast, path, screen and device helpers. Many differently named fields and methods are
 * aliases of the same object or call, so changing one options object changes every screen that
 * uses any of its names. Start-up order matters: BaseApp's onCreate runs first, and the image
 * loader, receiver and location service start only in the main process.
 */
package com.garriza.health;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.garriza.health.common.LBSServer;
import com.garriza.health.common.app.AppReceiver;
import com.garriza.healthSDK.app.BaseApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The application object named in the manifest: runs BaseApp's start work, then the image loader
 * and the app-wide receiver, and offers the toasts, handlers, image options, storage folders and
 * network state the screens ask it for.
 */
public class AppContext extends BaseApp {

    /**
     * Starts as the external storage root when the class loads; in the main process onCreate
     * replaces it with the app's own path.
     */
    public static String sdCardRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Every alias from here down to headImageOptions refers to this one object, which decodes
     * images subsampled by a power of two instead of at the view's exact size.
     */
    public static final DisplayImageOptions imageOptions = buildOptions(ImageScaleType.IN_SAMPLE_POWER_OF_2);
    public static final DisplayImageOptions options_img_default = imageOptions;
    public static final DisplayImageOptions defaultImageOptions = imageOptions;
    public static final DisplayImageOptions options_default = imageOptions;
    public static final DisplayImageOptions displayOptions = imageOptions;
    public static final DisplayImageOptions displayImageOptions = imageOptions;
    public static final DisplayImageOptions previewImageOptions = imageOptions;
    public static final DisplayImageOptions thumbnailImageOptions = imageOptions;
    public static final DisplayImageOptions videoThumbImageOptions = imageOptions;
    public static final DisplayImageOptions photoOptions = imageOptions;
    public static final DisplayImageOptions noticeImageOptions = imageOptions;
    public static final DisplayImageOptions iconImageOptions = imageOptions;
    public static final DisplayImageOptions medalImageOptions = imageOptions;
    public static final DisplayImageOptions achievementOptions = imageOptions;
    public static final DisplayImageOptions achievementImageOptions = imageOptions;
    public static final DisplayImageOptions mealImageOptions = imageOptions;
    public static final DisplayImageOptions habitImageOptions = imageOptions;
    public static final DisplayImageOptions habitIconOptions = imageOptions;
    public static final DisplayImageOptions options_habit_default = imageOptions;
    public static final DisplayImageOptions options_head_default = imageOptions;
    public static final DisplayImageOptions avatarOptions = imageOptions;
    public static final DisplayImageOptions avatarImageOptions = imageOptions;
    public static final DisplayImageOptions headImageOptions = imageOptions;
    // Large pictures (banners, plan backgrounds, zoomed photos) are decoded at the view's exact size.
    public static final DisplayImageOptions bigImageOptions = buildOptions(ImageScaleType.EXACTLY);
    /**
     * These aliases, down to options_plan_action_default, all share bigImageOptions.
     */
    public static final DisplayImageOptions bannerOptions = bigImageOptions;
    public static final DisplayImageOptions bannerImageOptions = bigImageOptions;
    public static final DisplayImageOptions options_banner_default = bigImageOptions;
    public static final DisplayImageOptions introduceImageOptions = bigImageOptions;
    public static final DisplayImageOptions planImageOptions = bigImageOptions;
    public static final DisplayImageOptions planBgImageOptions = bigImageOptions;
    public static final DisplayImageOptions options_plan_default = bigImageOptions;
    public static final DisplayImageOptions options_plan_action_default = bigImageOptions;

    /**
     * The two option sets differ only in scale type: both cache in memory and on disk, honour EXIF
     * orientation, and decode to RGB_565, two bytes per pixel with no alpha channel, so
     * transparent pictures lose their transparency.
     */
    private static DisplayImageOptions buildOptions(ImageScaleType scaleType) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(scaleType).build();
    }

    /**
     * Casts BaseApp's singleton; getApp and getAppContext return this same object.
     */
    public static AppContext getInstance() {
        return (AppContext) BaseApp.getInstance();
    }

    public static AppContext getApp() {
        return getInstance();
    }

    public static AppContext getAppContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        // Runs BaseApp's start work before any of the setup below.
        super.onCreate();
        // Other processes of the app skip this block, so they keep the first sdCardRootDir and
        // start no image loader, receiver or location service.
        if (this.isMainProcess()) {
            // Drops the last character of the app path, so "/a/b/" becomes "/a/b".
            sdCardRootDir = getAppPath().substring(0, getAppPath().length() - 1);
            this.initImageLoader(this);
            // Registered as not exported, and senders must also hold the HfBroadCast permission to
            // reach AppReceiver.
            this.registerReceiver(new AppReceiver(), AppReceiver.actionFilter,
                    "com.garriza.health.HfBroadCast", null, Context.RECEIVER_NOT_EXPORTED);
            // lbsServer is already set here although it is declared below, because field
            // initializers run when the object is constructed, before onCreate.
            lbsServer.init();
        }
    }

    // The located address and its weather, which LocationActivity shows.
    private final LBSServer lbsServer = new LBSServer();

    public LBSServer.LBSData getLbsData() {
        return lbsServer.getLBSData();
    }

    /**
     * Width is always the screen's short side and height the long side, whatever the current
     * orientation.
     */
    public static int getScreenWidth() {
        return getScreenShortSide();
    }

    public static int getScreenHeight() {
        return getScreenLongSide();
    }

    public static String getStoragePath() {
        return getAppPath();
    }

    public static String getAppDir() {
        return getAppPath();
    }

    /**
     * The returned folder ends with a slash so a file name can be appended directly.
     */
    public static String getShareImageDir() {
        return getGarrizaPath() + "share/";
    }

    // The app's own screenshots (step sharing saves them here).
    public static String getScreenshotDir() {
        return getGarrizaPath() + "screenshot/";
    }

    // The two folders where phones keep the system's screenshots.
    public static String getScreenShotDir() {
        // The public folder's path is joined with "/Screenshots/", giving the Pictures folder's
        // Screenshots subfolder; getScreenOneDir does the same under DCIM.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Screenshots/";
    }

    public static String getScreenOneDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Screenshots/";
    }

    public void showtoast(int resId) {
        this.showToastRes(resId);
    }

    public void showToastById(int resId) {
        this.showToastRes(resId);
    }

    public void toastResource(int resId) {
        this.showToastRes(resId);
    }

    public void toastText(String text) {
        this.showToast(text);
    }

    public void showMessage(String text) {
        this.showToast(text);
    }

    /**
     * Fills the resource's format placeholders from args, e.g. a resource "%1$d steps" with args
     * {500} shows "500 steps".
     */
    public void toastFormatted(int resId, Object[] args) {
        this.showToast(this.getString(resId, args));
    }

    public String getDeviceinfo() {
        return this.getEncodedDeviceId();
    }

    /**
     * False when there is no active network at all, since getActiveNetworkInfo then returns null;
     * isNetworkAvailable and checkNetEnv give the same answer.
     */
    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return this.isNetworkConnected();
    }

    public boolean checkNetEnv() {
        return this.isNetworkConnected();
    }

    /**
     * Static and takes a Context, so it works without the app instance; true only for a connected
     * active network of Wi-Fi type, so mobile data gives false.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
