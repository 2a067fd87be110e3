/*
 * Supplies the data and download handling behind a sport-video screen. It fetches a task's video
 * details and reports task completion through the main proxy. It maps a video URL to a file under
 * sdCardRootDir/com.garriza.health, and reuses that file only if its size is within 10% of the
 * total size recorded in UserConfig. Otherwise it downloads the file, asking for confirmation when
 * not on Wi-Fi. DownloadThread progress, completion and error callbacks are relayed to whichever
 * listeners were registered through the setters; setNotifyNull detaches this object from the
 * running download.
 */
package com.garriza.health.plan.mediaplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.util.DownloadListener;
import com.garriza.health.util.DownloadThread;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdAck;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdArg;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;

import java.io.File;

public class MediaViewDataLogic implements DownloadListener{
    
    /**
     * Last measured size of the local file; it is a field, so if measuring fails the value left
     * from an earlier call, or 0, is compared instead.
     */
    private int fileSize;
    /**
     * View callbacks. This class calls only the overlay, progress, notify and error-page methods
     * of this interface, and every call is null-checked.
     */
    private HFMediaViewsListener invisiableListner;
    private OutsideActivityListener outListener;
    
    private GifDownloadListener gifdownloadListener;
    /**
     * Current download. It is replaced on each downLoadMethod call and is what stopDownLoad and
     * setNotifyNull act on.
     */
    private DownloadThread downnLoad;
    /**
     * Must be an Activity when insertSportRecord succeeds, because that path casts it and finishes
     * it.
     */
    private Context mContext;
    
    public MediaViewDataLogic(Context context){
        this.mContext = context;
    }
    public static interface HFMediaViewsListener{
        public void isShowStartBtn();
        public void isShowRoundProgressBar(boolean islogin);
        public boolean isNetConnect();
        public void setErrorPage();
        public void startToNotify();
        public void startLocalVideo(String path);
        public void setProgressMax(int progressMax);
        public void setProgressChange(int progressChange);
        public void invisiableOverlayViews();
        public void visiableOverlayViews();
    }
    
    /**
     * 提供给Activity状态改变的接口
     */
    public static interface OutsideActivityListener{
        /**
         * Receives the data from getSubSchemeSportById, but only when the reply's recode is 1 and
         * its data is non-null.
         */
        public void setDataInActivity(getSubSchemeSportByIdAck.VideoData video);
        /**
         * Called by setPort.
         */
        public void onFullScreenTitle();
    }
    
    /**
     * 根据URL获取视频的文件名
     */
    
    public static String getVideoName(String videoURL){
        String videoName ;
        // An empty URL falls back to the video name stored in UserConfig.
        if(Tools.isStrEmpty(videoURL)){
            videoName = UserConfig.getConfig().getVideoName();
        }else{
            int idx=videoURL.lastIndexOf("/");
            videoName = videoURL.substring(idx + 1,videoURL.length());
        }
        return videoName;
    }
  
    /**
     * 根据URL获取视频的本地路径
     */
    public static String getVideoLocalPath(String videoURL){
        String localPath;
        if(Tools.isStrEmpty(videoURL)){
            // Uses the same name rules as getVideoName, so the path is the app folder plus that
            // name.
            localPath = AppContext.sdCardRootDir + "/com.garriza.health/" + UserConfig.getConfig().getVideoName();
        }else{
            int idx=videoURL.lastIndexOf("/");
            String name = videoURL.substring(idx + 1,videoURL.length());
            localPath = AppContext.sdCardRootDir + "/com.garriza.health/" + name;
        }
        return localPath;
        
    }

    /**
     * 任务完成情况
     * @param schemeId
     * @param type
     * @param sportId
     * @param day
     */
    public void insertSportRecord(int schemeId, int type, int sportId,int day) {
        insertSportRecordArg arg = new insertSportRecordArg();
        arg.setDay(day);
        arg.setSchemeId(schemeId);
        arg.setSportId(sportId);
        arg.setType(type);
        BaseApp.getProxy().getMainProxy().insertSportRecord(arg, new MainProxy.RequestNotify<insertSportRecordAck>() {

            @Override
            public void onMsg(insertSportRecordAck ack) {
                if (ack != null) {
                    // Recode 1 means success. The broadcast lets other screens refresh, and the
                    // current Activity is closed. Any other code shows the server's message, and a
                    // null reply is ignored.
                    if(1 == ack.getRecode()){
                        Intent intent = new Intent("com.garriza.health.updateVertebraHome");
                        BaseApp.getApp().sendBroadcast(intent);
                        ((Activity)mContext).finish();
                    }else{
                        BaseApp.getApp().showtoast(ack.getMsg());
                    }
                    
                }
            }
        });
        
    }
    /**
     * 获取专属任务详情
     * @param type
     * @param sportId
     */
    public void getSubSchemeSportById(int type,int sportId) {
        getSubSchemeSportByIdArg arg = new getSubSchemeSportByIdArg();
        arg.setType(type);
        arg.setSportId(sportId);
        BaseApp.getProxy().getMainProxy().getSubSchemeSportById(arg, new MainProxy.RequestNotify<getSubSchemeSportByIdAck>() {

            @Override
            public void onMsg(final getSubSchemeSportByIdAck ack) {
                if (ack != null) {
                    if(ack.getRecode() == 1 && ack.getData() != null){
                        // Delivery goes through the app handler rather than running in the proxy
                        // callback, and outListener is read only when the Runnable runs.
                        BaseApp.getApp().getAppHandler().post(new Runnable() {
                            
                            @Override
                            public void run() {
                                if(outListener != null){
                                    outListener.setDataInActivity(ack.getData());
                                }
                            }
                        });
                    }else{
                        BaseApp.getApp().showtoast(ack.getMsg());
                    }
                    
                }
            }
        });
        
    }
    /**
     * 获取本地视频地址
     * @param url
     * @return
     */
    public String getLocalFilePath(String url) {
        
        // Returns a usable local path, or "" when storage isn't mounted, the file is absent or its
        // size deviates too much; callers treat "" as "download needed".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String local = getVideoLocalPath(url);
            Logger.beginInfo().p("exists netURL:").p("local:=" + local).end();
            /*
             * 先判断本地视频文件是否存在，存在要比较<br>
             * 本地文件总大小与网络文件大小,偏差10%.
             */
            File f = new File(local);
            // Creates the app folder up front so a later download into this path has a directory.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            if (f.exists()) {
                int totalSize = UserConfig.getConfig().getTotalSize(getVideoName(url));
                try {
                    fileSize = Tools.getFileSize(f);
                } catch (Exception e) {
                   e.printStackTrace();
                   Logger.beginInfo().p("local size is error!").end();
                }
                int offset = totalSize - fileSize;
                Logger.beginInfo().p("offset =" + offset + "totalSize =" + totalSize + "fileSize ="+ fileSize).end();
                /**小于偏差值*/
                if (Math.abs(offset) < Math.round(totalSize * 0.1)) {
                    Logger.beginInfo().p("fileTotalSize = " + totalSize).end();
                    return local;
                }
            } 
        } 
        return "";
    }
    
    public void downLoadRemote(String url){
        // Without network, only a toast is shown. On Wi-Fi the download starts at once. On other
        // networks the user must confirm in a dialog first.
        if(Tools.isNetworkAvailable(mContext)){
            if(Tools.isWifi(mContext)){
                if(invisiableListner != null){
                    invisiableListner.invisiableOverlayViews();
                }
                downLoadMethod(url);
               
            }else{
                showNoWifiDialog(url);
            }
            
        }else{
           BaseApp.getApp().showtoast("网络异常，请检查手机网络");
        }
       
        
    }
    /**
     * The target path comes from getVideoLocalPath, which is the same path getLocalFilePath checks
     * next time.
     */
    private void downLoadMethod(String netUrl){
        String localUrl=getVideoLocalPath(netUrl);
        downnLoad = new DownloadThread(netUrl,localUrl);
        downnLoad.startDownload();
        // Callbacks from the thread are routed to this object's onTotalSize, onProgress,
        // onComplete and onError.
        downnLoad.setListener(this);
    }
    /**
     * Forwards to outListener without a null check, so setOutsideActivityNotify must have been
     * called first.
     */
    public void setPort(){
        outListener.onFullScreenTitle();
    }
    private void showNoWifiDialog(final String netUrl){
        final ConfirmTitleDialog dialog = new ConfirmTitleDialog(mContext, R.string.video_title,
                mContext.getString(R.string.video_dialog_content), R.string.cancel, R.string.ok);
        // Confirming follows the same steps as the Wi-Fi path in downLoadRemote: hide the overlay,
        // then download.
        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(invisiableListner != null){
                    invisiableListner.invisiableOverlayViews();
                }
                downLoadMethod(netUrl);
            }
        });
        // Cancelling shows the overlay views again, and no download starts.
        dialog.setNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(invisiableListner != null){
                    invisiableListner.visiableOverlayViews();
                }
            }
        });
        dialog.show();
    }
    public void stopDownLoad(){
         if(downnLoad != null){
             // Cancels only the most recent download, and only if one was started.
             downnLoad.cancel(true);
         }
    }
    public void setInvisiableNotify(HFMediaViewsListener invisiableListner) {
        this.invisiableListner = invisiableListner;
    }
    public void setOutsideActivityNotify(OutsideActivityListener outListener){
        this.outListener = outListener;
    }
    public boolean isNetConnect() {
        // Always reports false.
        return false;
    }
    
    @Override
    public void onComplete() {
        if(invisiableListner != null){
            invisiableListner.startToNotify();
        }
        if(gifdownloadListener != null){
            gifdownloadListener.playLocalFile();
        }
        
    }
    @Override
    public void onTotalSize(int maxLength) {
        if(invisiableListner != null){
            invisiableListner.setProgressMax(maxLength);
        }
    }
    @Override
    public void onProgress(int changeValue) {
        if(invisiableListner != null){
            invisiableListner.setProgressChange(changeValue);
        }
    }
    @Override
    public void onError() {
        if(invisiableListner != null){
            invisiableListner.setErrorPage();
        }
        if(gifdownloadListener != null){
            gifdownloadListener.downloadFail();
        }
    }
    /**
     * Detaches this object from the running download so no further callbacks reach the listeners;
     * the download itself is not cancelled here.
     */
    public void setNotifyNull() {
        if(downnLoad != null){
           downnLoad.setListener(null);
        }
        
    }
    public void setGifDownloadListener(GifDownloadListener gifdownloadListener) {
        this.gifdownloadListener = gifdownloadListener;
    }
    /**
     * Callbacks for a caller that wants the downloaded file played or a failure reported; it is
     * invoked from onComplete and onError.
     */
    public static interface GifDownloadListener{
        /**
         * 播放本地文件
         */
        public void playLocalFile();
        /**
         * 下载失败
         */
        public void downloadFail();
    }
}
