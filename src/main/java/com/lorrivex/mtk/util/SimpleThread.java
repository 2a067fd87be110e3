package com.lorrivex.mtk.util;

/**
 * A named thread that runs onBirth() once, then onLoop() until it returns false or the thread is
 * stopped, then onDeath(). close() stops it, calls onStop() so a blocked loop can wake, and waits
 * for the thread to end.
 */
public abstract class SimpleThread extends Thread
{
    private volatile boolean running_ = true;

    public SimpleThread(String name)
    {
        super(name);
    }

    /**
     * Returning false skips the loop; onDeath() still runs.
     */
    protected boolean onBirth()
    {
        return true;
    }

    protected abstract boolean onLoop();

    protected void onDeath()
    {
    }

    protected void onStop()
    {
    }

    @Override
    public void run()
    {
        try {
            if (onBirth()) {
                while (running_ && onLoop())
                    ;
            }
        } finally {
            running_ = false;
            onDeath();
        }
    }

    public boolean running()
    {
        return running_;
    }

    public void stopRunning()
    {
        running_ = false;
    }

    /**
     * Also ends a wait on this thread's monitor (waitWithLock). Called from the thread itself it
     * does not wait for the end.
     */
    public void close()
    {
        stopRunning();
        onStop();
        synchronized (this) {
            notifyAll();
        }
        if (Thread.currentThread() != this) {
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits up to millis on this thread's monitor, returning at once when already stopped.
     */
    protected void waitWithLock(long millis)
    {
        synchronized (this) {
            try {
                if (running_)
                    wait(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
