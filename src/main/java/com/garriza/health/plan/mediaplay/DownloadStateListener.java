/*
 * Callbacks from MediaDownloader: onPause2 on completion, onResume2 on error.
 */
package com.garriza.health.plan.mediaplay;

public interface DownloadStateListener {
    void onPause2();

    void onResume2();
}
