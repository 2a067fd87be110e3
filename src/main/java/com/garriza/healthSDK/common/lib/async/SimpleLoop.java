package com.garriza.healthSDK.common.lib.async;

import com.lorrivex.mtk.log.Logger;

/**
 * 循环抽象
 * 
 */
public abstract class SimpleLoop {
    private String name = "BackGround DataThread";

    protected Object lock = new Object();

    /**
     * Starts dead, so the first beginLoop creates a thread.
     */
    private boolean dead = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public synchronized boolean isDead() {
        return this.dead;
    }

    public synchronized void beginLoop() {
        if (isDead()) {
            // Cleared before the thread starts so that its run loop does not exit at once.
            dead = false;
            Logger.beginDebug("HTH").p("start a new AsynThread").end();
            new AsynThread(this).start();
        }
    }

    /**
     * Waits on this object until execute or endLoop calls notifyAll. A task queued since loop()
     * last looked is counted here, under the same monitor, so its wake-up is not lost.
     */
    public void sleep() {
        synchronized (this) {
            if (!isDead() && getCount() == 0) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wakes a sleeping worker so that it sees dead and leaves its loop.
     */
    void endLoop() {
        dead = true;
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * 在循环体内处理,子类具体实现
     * 
     * @return 是否有数据要处理
     */
    abstract boolean loop();

    /**
     * 循环体结束,子类具体实现
     */
    public abstract void onLoopEnd();

    /**
     * 操作数量
     * 
     * @return
     */
    public abstract int getCount();

}
