package com.garriza.health.util;

/**
 * Told about one {@link DownloadThread} run, on the main thread: the total size first, then the
 * bytes written so far, then either the end or an error.
 */
public interface DownloadListener {
    void onTotalSize(int total);

    void onProgress(int currentSize);

    void onComplete();

    void onError();
}
