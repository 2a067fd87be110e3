/*
 * Receives the incremented currentProgress after each CircleProgressHandler tick.
 */
package com.garriza.health.mediaplayer.widget;

/**
 * 进度条监听器，可以根据业务需求来设计进度回调的监听机制
 */
public interface ProgressUpdateListener {
    void onProgressUpdate(int progress);
}
