/*
 * Base for a task that runs work on the background loop and reports a boolean result to the UI
 * thread. Once cancelCallBack marks the task discarded, doInBackground skips processInBackground
 * and returns false. After that, postUpdateUI passes false to processInUI whatever result it was
 * given. Subclasses receive constructor arguments through initParam.
 */
package com.garriza.healthSDK.common.lib.async;

/**
 * 异步处理后台一定时间上的工作,显示到UI上
 */
public abstract class BackGroundProcess implements IAsynProcess {

    private boolean isDiscard; // 是否是已经废弃的工作

    /**
     * 由后台线程处理，处理完毕、 唤醒主线程，更新UI
     * 
     * @return
     */
    public abstract boolean processInBackground();

    /**
     * 处理完成，更新UI
     * 
     */
    public abstract void processInUI(boolean reg);

    public BackGroundProcess() {
    }

    public BackGroundProcess(Object... params) {
        initParam(params);
    }

    /**
     * 为工作设置参数
     * 
     * @param params
     */
    public void initParam(Object... params) {
    }

    /**
     * 取消回调, 回调接口走废弃通道
     */
    public synchronized void cancelCallBack() {
        isDiscard = true;
    }

    @Override
    public void onPreProcess() {
    }

    @Override
    public boolean doInBackground() {
        return isDiscard ? false : processInBackground();
    }

    @Override
    public void postUpdateUI(boolean reg) {
        if (isDiscard) {
            processInUI(false);
        } else {
            processInUI(reg);
        }
    }

}
