/*
 * UI callbacks MediaDownloader sends for dialog choices, download start, progress, completion and
 * error.
 */
package com.garriza.health.plan.mediaplay;

/**
 * Video Download State listeners.
 *
 */
public interface DownloadView {
    void onCancelRequested();

    void onDownloadStart();

    void onPauseRequested();

    void onResumeRequested();

    void setProgressChange(int progress);

    void setProgressMax(int total);
}
