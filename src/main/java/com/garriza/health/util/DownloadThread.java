/*
 * Runs an HTTP request on a pool thread, streams the body to localPath in 8 KB chunks, and
 * publishes (total, done) pairs that onProgressUpdate turns into size and progress callbacks. The
 * Boolean result decides between complete and error in onPostExecute. An AsyncTask instance
 * executes only once, so startDownload works once per object.
 */
package com.garriza.health.util;

import android.os.AsyncTask;

import com.garriza.healthSDK.login.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one address to a local file off the main thread and reports to its
 * {@link DownloadListener} on the main thread. The total size is kept in AppPrefs under the file
 * name (the text after the last "/"), so a later check can tell a whole file from a partial one.
 */
public class DownloadThread extends AsyncTask<Void, Integer, Boolean> {
    private final String netPath;
    private final String localPath;
    /**
     * Volatile because it may be set from any thread while the callbacks read it on the main
     * thread. After setListener(null), later updates are dropped.
     */
    private volatile DownloadListener listener;

    public DownloadThread(String netPath, String localPath) {
        this.netPath = netPath;
        this.localPath = localPath;
    }

    public void startDownload() {
        // The pool executor lets several downloads run at the same time instead of queuing on
        // AsyncTask's serial default.
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(netPath).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength returns -1 when the server sends no length. That -1 is then stored
            // and reported as the total.
            int total = conn.getContentLength();
            AppPrefs.getInstance().setIntValue(netPath.substring(netPath.lastIndexOf('/') + 1), total);
            // A second value of -1 marks this update as the total size rather than progress.
            publishProgress(total, -1);
            File file = new File(localPath);
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                // Stops when read returns -1 at the end of the stream, or once the task is
                // cancelled.
                for (int n; (n = in.read(buffer)) > 0 && !isCancelled(); ) {
                    out.write(buffer, 0, n);
                    done += n;
                    publishProgress(total, done);
                }
            }
            // A cancelled run returns false, but AsyncTask calls onCancelled instead of
            // onPostExecute after a cancel, so neither onComplete nor onError fires.
            return !isCancelled();
        } catch (Exception e) {
            // Any exception, such as a malformed address or an I/O failure, becomes false and
            // therefore onError. Whatever was already written stays on disk.
            return false;
        } finally {
            // Runs on every exit path, including the early return for a non-200 response.
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        DownloadListener l = listener;
        if (l == null) return;
        // The first publish carries -1 as done. For example, (20000, -1) calls onTotalSize(20000),
        // and (20000, 8192) calls onProgress(8192).
        if (values[1] < 0) {
            l.onTotalSize(values[0]);
        } else {
            l.onProgress(values[1]);
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        DownloadListener l = listener;
        if (l == null) return;
        if (ok) {
            l.onComplete();
        } else {
            l.onError();
        }
    }
}
