/*
 * Tracks an xUtils file download for the plan main screen, mirroring its lifecycle on the download
 * button and the activity's downloading flag. Waiting and start set the flag, and start also
 * switches the button to the pause icon. Success, error and cancel clear the flag and restore the
 * start icon, while progress reports a percentage on the button.
 */
package com.garriza.health.activity;

import android.util.Log;

import com.garriza.health.AppContext;
import com.garriza.health.R;

import org.xutils.common.Callback;

import java.io.File;

class PlanDownloadListener implements Callback.ProgressCallback<File> {
    final PlanMainActivity activity;

    PlanDownloadListener(PlanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        Log.e("download", "finish");
    }

    @Override
    public void onLoading(long total, long current, boolean b) {
        // Skips progress when the total size is unknown or zero, which also avoids dividing by
        // zero.
        if (total > 0) {
            // The percentage is computed in long: 500 of 2000 bytes gives 500 * 100 / 2000 = 25.
            Log.e("download", "loading:" + current * 100 / total);
            activity.downloadButton.setProgress(current * 100 / total);
        }
    }

    @Override
    public void onSuccess(File file) {
        Log.e("download", "success?" + file);
        // playOrDownload runs while downloading is still true; the flag is cleared only after the
        // button is reset.
        activity.playOrDownload();
        activity.downloadButton.setBackgroundResource(R.drawable.icon_download_start);
        activity.downloadButton.setProgress(0);
        activity.downloading = false;
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Log.e("download", "error");
        // No network gets the localized message; any other failure gets the fixed download-error
        // text.
        if (!AppContext.getAppContext().isNetworkAvailable()) {
            activity.showToast(activity.getString(R.string.network_not_available));
        } else {
            activity.showToast("下载异常，请重新下载");
        }
        activity.downloading = false;
        activity.downloadButton.setBackgroundResource(R.drawable.icon_download_start);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Log.e("download", "cancel");
        activity.downloading = false;
        activity.downloadButton.setBackgroundResource(R.drawable.icon_download_start);
    }

    @Override
    public void onWaiting() {
        Log.e("download", "wait");
        activity.downloading = true;
    }

    @Override
    public void onStarted() {
        Log.e("download", "start");
        activity.downloading = true;
        activity.downloadButton.setBackgroundResource(R.drawable.icon_download_pause);
    }
}
