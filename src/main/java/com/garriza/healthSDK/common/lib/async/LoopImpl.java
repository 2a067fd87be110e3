/*
 * Queues IAsynProcess tasks, runs them one at a time on the loop's worker thread and posts each
 * result back through the Handler given to initialize. execute calls onPreProcess on the caller's
 * thread, enqueues the task, starts the worker if needed and wakes it. The worker polls one task
 * per loop() call, runs doInBackground and posts postUpdateUI with that result. Results are
 * delivered only after initialize, since doingUIupdate drops them while uiHandler is null.
 */
package com.garriza.healthSDK.common.lib.async;

import android.os.Handler;

import com.lorrivex.mtk.log.Logger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 异步处理栈
 * 
 */
public class LoopImpl extends SimpleLoop {
    
    private Queue<IAsynProcess> asyProcessStack = new ConcurrentLinkedQueue<IAsynProcess>();
    private Handler uiHandler; // 主线程句柄

    public void initialize(Handler handler) {
        if (handler == null)
            throw new NullPointerException("UIHandler is null !");
        this.uiHandler = handler;
        checkRuning();
    }

    public void unInitialize() {
        endLoop();
    }

    public void execute(IAsynProcess process) {
        if (process != null) {
            process.onPreProcess();
            try {
                if (asyProcessStack.offer(process)) {
                    checkRuning();
                    // Notifying under the monitor that sleep waits on wakes the worker if it is
                    // idle.
                    synchronized (this) {
                        if (!isDead())
                            this.notifyAll();
                    }
                } else {
                    doingUIupdate(true, process);
                }
            } catch (Throwable e) {
                doingUIupdate(false, process);
                Logger.beginError("HTH").p(e).end();
            }
        }

    }

    public boolean remove(IAsynProcess process) {
        return asyProcessStack.remove(process);
    }

    private void checkRuning() {
        if (isDead()) {
            beginLoop();
        }
    }

    @Override
    public boolean loop() {
        onLoop();
        // True tells AsynThread to loop again at once, and false lets it sleep.
        return !this.asyProcessStack.isEmpty();
    }

    private void onLoop() {
        if (!asyProcessStack.isEmpty()) {
            IAsynProcess process = asyProcessStack.poll();
            if (process != null) {
                boolean reg = process.doInBackground();
                // A task that finishes after endLoop reports false even if doInBackground returned
                // true.
                if (!isDead() && reg) {
                    doingUIupdate(true, process);
                } else {
                    doingUIupdate(false, process);
                }

            }
        }
    }

    @Override
    public void onLoopEnd() {
        this.asyProcessStack.clear();
    }

    private void doingUIupdate(boolean reg, IAsynProcess process) {
        if (uiHandler != null) {
            uiHandler.post(new MyRunnable(reg, process));
        }
    }

    @Override
    public int getCount() {
        return asyProcessStack.size();
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    private static class MyRunnable implements Runnable {

        private boolean reg;
        private IAsynProcess process;

        public MyRunnable(boolean reg, IAsynProcess process) {
            this.reg = reg;
            this.process = process;
        }

        @Override
        public void run() {
            if (process != null)
                process.postUpdateUI(reg);
        }

    }

}
