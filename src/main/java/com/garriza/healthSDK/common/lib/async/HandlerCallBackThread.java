/*
 * Runs a Looper on its own thread and hands each message sent through addProcess to a
 * MessageCallback on that thread, while postEvent schedules Runnables on the same queue. The
 * handler exists only once run() has begun. Before that, addProcess only logs a warning and
 * postEvent does nothing. stopLoop quits the looper, drops the callback and blocks further
 * addProcess calls.
 */
package com.garriza.healthSDK.common.lib.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrivex.mtk.log.Logger;

/**
 * 子线程循环
 *
 */
public class HandlerCallBackThread extends Thread {
    private Handler handler;
    private MessageCallback callBack;
    public static final int MSG_UPDATE_CONTACT = 101;
    public static final int MSG_MAA_INTENT_EVENT = 102;
    public static final int MSG_SIP_EVENT = 104;

    public static final int MSG_CTC_CONFER = 201;
    public static final int MSG_DATA_CONFER = 202;
    public static final int MSG_LOCAL_CONF = 203;
    /**
     * Set to false by stopLoop, and addProcess checks it so that nothing is queued to a looper
     * that has quit.
     */
    private boolean isRunning = true;

    public HandlerCallBackThread(String name, MessageCallback callBack) {
        setName(name);
        this.callBack = callBack;
    }

    public void stopLoop() {
        if (handler != null) {
            handler.getLooper().quit();
        }
        // With the callback cleared, handleMessage ignores any message still waiting in the queue.
        callBack = null;
        isRunning = false;
    }

    /**
     * tag arrives as the callback's type and data as its msg, handled on this thread.
     */
    public void addProcess(int tag, Object data) {
        if (handler != null) {
            if (isRunning) {
                Message msg = handler.obtainMessage();
                msg.what = tag;
                msg.obj = data;
                handler.sendMessage(msg);
            } else {
                Logger.beginDebug("HTH").p(getName()).p("Thread is stop by user ").end();
            }
        } else {
            Logger.beginWarn("HTH").p(getName()).p(" myHandler  is null ").end();
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (callBack != null) {
                    callBack.handleMessageInLoop(msg.what, msg.obj);
                }
            }
        };
        Looper.loop();
    }

    /**
     * @param run
     * @param delay 毫秒 延时时间
     */
    public void postEvent(Runnable run, long delay) {
        if (run != null && handler != null) {
            handler.postDelayed(run, delay);
        }
    }

    /**
     * messageContrl in sub thread
     */
    public interface MessageCallback {
        void handleMessageInLoop(int type, Object msg);
    }
}
