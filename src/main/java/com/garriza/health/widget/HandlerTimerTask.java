package com.garriza.health.widget;

import android.os.Handler;

import java.util.TimerTask;

/**
 * TimerTask that sends a message to a Handler.
 */
class HandlerTimerTask extends TimerTask {
    Handler handler;

    public HandlerTimerTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Runs on the timer thread; the work happens on the thread of the handler's looper.
        handler.sendMessage(handler.obtainMessage());
    }
}
