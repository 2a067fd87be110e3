package com.garriza.healthSDK.common.lib.async;

/**
 * onPreProcess runs on the caller's thread and doInBackground on the loop thread. postUpdateUI
 * then runs through the UI handler.
 */
public interface IAsynProcess {

    /**
     * 预处理
     * 
     */
    void onPreProcess();

    /**
     * 由后台线程处理，处理完毕、 唤醒主线程，更新UI
     * 
     * @return
     */
    boolean doInBackground();

    /**
     * 处理完成，更新UI
     * 
     * @param reg
     */
    void postUpdateUI(boolean reg);
}
