/*
 * Unbounded blocking FIFO hand-off between threads, with a shared EMPTY sentinel that wakeup
 * enqueues so a consumer blocked in get returns null instead of waiting on.
 */
package com.lorrivex.mtk.mt;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 ** Thread safe queue.
 **/
public class SafeQueue<T> {
    // ~ Data members =========================================================

    public static final Object

        EMPTY = new Object();


    private BlockingQueue<T>

        q_ = new LinkedBlockingQueue<T>();


    // ~ Methods ==============================================================

    public void clear() {
        q_.clear();
    }


    @SuppressWarnings("unchecked")
    public T get() {
        Object o = null;

        try {
            o = q_.take();
        }
        catch (InterruptedException e) {
            // ignore
        }

        // The sentinel and an interrupt during take both come back as null.
        return (o == EMPTY) ? null : (T) o;
    }


    @SuppressWarnings("unchecked")
    public T get(int wait) {
        Object o = null;

        try {
            // wait is in milliseconds and is converted to nanoseconds, so 250 becomes 250,000,000,
            // while 0 becomes a 1 ns poll that barely waits. A timeout, the sentinel and an
            // interrupt all give null.
            o = q_.poll(wait == 0 ? 1L : wait * 1000000L, TimeUnit.NANOSECONDS);

            return (o != EMPTY) ? (T) o : null;
        }
        catch (InterruptedException e) {
            return null;
        }
    }


    public boolean isEmpty() {
        return q_.isEmpty();
    }


    public void put(T v) {
        try {
            q_.put(v);
        }
        catch (InterruptedException e) {
            // ignore
        }
    }


    public int size() {
        return q_.size();
    }


    @SuppressWarnings("unchecked")
    public void wakeup() {
        put((T) EMPTY);
    }
}
