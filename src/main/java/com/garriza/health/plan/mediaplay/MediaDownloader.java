/*
 * Downloads a media file from a network path into the app directory and reports progress and
 * outcome to an optional DownloadView and DownloadStateListener. requestDownload checks
 * connectivity: on Wi-Fi it starts at once; on other networks it shows a confirm dialog whose
 * listeners call back into this object; with no network it only shows a toast. startDownload hands
 * the work to a DownloadThread and registers this object as its DownloadListener, so onTotalSize,
 * onProgress, onComplete and onError come back through that interface. getValidLocalPath
 * separately decides whether an existing local copy is complete enough to play.
 */
package com.garriza.health.plan.mediaplay;

import android.content.Context;
import android.os.Environment;

import com.garriza.health.R;
import com.garriza.health.util.DownloadListener;
import com.garriza.health.util.DownloadThread;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.lorrivex.mtk.log.Logger;

import java.io.File;

public class MediaDownloader implements DownloadListener {
    private Context context;
    private DownloadThread downloadTask;
    private int fileSize;
    private DownloadTrigger trigger;
    DownloadView view;
    private DownloadStateListener stateListener;

    public MediaDownloader(Context context) {
        this.context = context;
    }

    /**
     * Keeps the text after the last slash, so "a/b.mp4" gives "b.mp4". With no slash lastIndexOf
     * returns -1 and the whole path is kept. An empty path falls back to the stored video name.
     */
    public static String getFileName(String netPath) {
        String fileName = "";
        if (StringUtils.isEmpty(netPath)) {
            fileName = AppPrefs.getInstance().getVideoName();
        } else {
            int pos = netPath.lastIndexOf("/");
            fileName = netPath.substring(pos + 1, netPath.length());
        }
        return fileName;
    }

    /**
     * Same name rule as getFileName, with the app path put in front.
     */
    public static String getLocalPath(String netPath) {
        String localPath = "";
        if (StringUtils.isEmpty(netPath)) {
            localPath = BaseApp.getAppPath() + AppPrefs.getInstance().getVideoName();
        } else {
            int pos = netPath.lastIndexOf("/");
            String fileName = netPath.substring(pos + 1, netPath.length());
            localPath = BaseApp.getAppPath() + fileName;
        }
        return localPath;
    }

    /**
     * Builds a DownloadThread from the net path and its derived local path, starts it, and
     * registers this object for its progress callbacks.
     */
    final void startDownload(String netPath) {
        String localPath = getLocalPath(netPath);
        downloadTask = new DownloadThread(netPath, localPath);
        downloadTask.startDownload();
        downloadTask.setListener(this);
    }

    /**
     * Both listeners dismiss the dialog first; the confirm one starts the download, and the cancel
     * one reports onCancelRequested to the view.
     */
    private void showNetworkDialog(final String netPath) {
        CommonDialog dialog = new CommonDialog(context, R.string.video_title, context
                .getString(R.string.video_dialog_content), R.string.cancel, R.string.ok);
        dialog.setSingleButtonListener(new DownloadConfirmListener(this, dialog, netPath));
        dialog.setRightButtonListener(new DownloadCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * setTrigger must be called first, because trigger is used without a null check.
     */
    public void triggerStart() {
        trigger.trigger();
    }

    @Override
    public void onTotalSize(int total) {
        if (view != null) view.setProgressMax(total);
    }

    public void setStateListener(DownloadStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setView(DownloadView view) {
        this.view = view;
    }

    public void setTrigger(DownloadTrigger trigger) {
        this.trigger = trigger;
    }

    /**
     * Does nothing when no download has been started yet.
     */
    public void pauseDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onProgress(int currentSize) {
        if (view != null) view.setProgressChange(currentSize);
    }

    /**
     * Returns an empty string when external storage is not mounted, when no file exists, when its
     * size cannot be read, or when that size is not within 10% of the total stored under the
     * file's name.
     */
    public String getValidLocalPath(String netPath) {
        String localPath = "";

        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            localPath = getLocalPath(netPath);

            Logger.beginInfo().p("exists netURL:" ).p("local:=" + localPath).end();
            File file = new File(localPath);
            // The parent folder is created even when no usable file is returned.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // 文件已存在时比较本地大小与记录的总大小
            if (file.exists()) {
                int fileTotalSize = AppPrefs.getInstance().getIntValue(getFileName(netPath));
                try {
                    // The measured size is kept in the fileSize field as well.
                    fileSize = StringUtils.getFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.beginInfo().p("local size is error!" ).end();
                    return "";
                }
                // Worked case: a stored total of 1000 with 950 on disk gives offset 50 against a
                // limit of round(100.0) = 100, so the path is returned. 850 on disk gives offset
                // 150 and an empty result.
                int offset = fileTotalSize - fileSize;
                Logger.beginInfo().p("offset =" + offset + "totalSize =" + fileTotalSize + "fileSize =" + fileSize ).end();

                if (Math.abs(offset) < Math.round(fileTotalSize * 0.1)) {
                    // 相差不足总大小的10% 代表可以播放
                    Logger.beginInfo().p("fileTotalSize = " + fileTotalSize).end();
                    return localPath;
                }
            }
        }
        return "";
    }

    @Override
    public void onComplete() {
        // Completion is reported to the view as onPauseRequested and to the state listener as
        // onPause2.
        if (view != null) view.onPauseRequested();
        if (stateListener != null) stateListener.onPause2();
    }

    @Override
    public void onError() {
        // An error is reported to the view as onResumeRequested and to the state listener as
        // onResume2.
        if (view != null) view.onResumeRequested();
        if (stateListener != null) stateListener.onResume2();
    }

    public void requestDownload(String netPath) {
        if (StringUtils.isNetworkAvailable(context)) {
            if (StringUtils.isWifiConnected(context)) {
                if (view != null) view.onDownloadStart();
                this.startDownload(netPath);
            } else {
                showNetworkDialog(netPath);
            }
        } else {
            BaseApp.getInstance().showToast("网络异常，请检查手机网络");
        }
    }

    /**
     * Only detaches this object, so later callbacks are no longer reported; the task is not
     * cancelled here.
     */
    public void stopDownload() {
        if (downloadTask != null) {
            downloadTask.setListener(null);
        }
    }
}
