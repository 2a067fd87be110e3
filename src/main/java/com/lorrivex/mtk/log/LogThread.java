/*
 * Background thread that drains a queue of Logger records and prints each one. Logger.end adds
 * copies here while the thread is alive. onStop puts the Logger.EMPTY sentinel on the queue, and
 * onLoop returns false when it takes that sentinel. onDeath prints whatever is still queued.
 */
package com.lorrivex.mtk.log;

import com.lorrivex.mtk.util.SimpleThread;
import com.lorrivex.mtk.util.Verbose;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogThread extends SimpleThread {

    public LogThread() {
        super("logger");
    }

    public void add(Logger logger) {
        // The queue is an unbounded LinkedBlockingQueue, so offer does not fail for lack of room,
        // and its result is ignored.
        Verbose.ignore(records_.offer(logger));
    }

    /**
     * Runs on the calling thread; null records and records with no buffer, including the EMPTY
     * sentinel, are dropped without printing.
     */
    public void flush() {
        while (!records_.isEmpty()) {
            Logger logger = records_.poll();
            if (!Logger.isEmpty(logger)) {
                logger.println();
            }
        }
    }

    @Override
    protected
    boolean onBirth() {
        return true;
    }

    @Override
    protected
    void onDeath() {
        flush();
    }

    @Override
    protected
    boolean onLoop() {
        try {
            if (Logger.getLogger() != null) {
                // The 3-second timeout makes each call return even when nothing is queued.
                Logger logger = records_.poll(3, TimeUnit.SECONDS);
                if (logger != null) {
                    if (logger == Logger.EMPTY) {
                        return false;
                    }
                    logger.println();
                }
            } else {
                // With no LoggerBase installed, records stay queued, and this waits up to one
                // second on this object's monitor before checking again; wait needs the lock,
                // hence the synchronized block.
                synchronized (this) {
                    wait(1000);
                }
            }
        } catch (InterruptedException ignored) {
        }
        return true;
    }

    @Override
    protected void onStop() {
        Verbose.ignore(records_.offer(Logger.EMPTY));
    }

    private BlockingQueue<Logger> records_ = new LinkedBlockingQueue<Logger>();
}
