/*
 * Cancel handler for the download network dialog: it dismisses the dialog, then tells the
 * downloader's DownloadView that the user cancelled, but only when a view is set.
 */
package com.garriza.health.plan.mediaplay;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class DownloadCancelListener implements View.OnClickListener {
    final MediaDownloader downloader;
    final CommonDialog dialog;

    DownloadCancelListener(MediaDownloader downloader, CommonDialog dialog) {
        super();
        this.downloader = downloader;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (downloader.view != null) downloader.view.onCancelRequested();
    }
}
