/*
 * Confirm handler for the download network dialog: it dismisses the dialog and tells the
 * downloader's DownloadView, if set, that a download starts. It then downloads the stored net
 * path.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DownloadConfirmListener implements View.OnClickListener {
    final MediaDownloader downloader;
    final CommonDialog dialog;
    final String netPath;

    DownloadConfirmListener(MediaDownloader downloader, CommonDialog dialog, String netPath) {
        super();
        this.downloader = downloader;
        this.dialog = dialog;
        this.netPath = netPath;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (downloader.view != null) downloader.view.onDownloadStart();
        downloader.startDownload(netPath);
    }
}
