/*
 * Pools reusable instances in a lock-free queue. get() takes a pooled object or creates one
 * through the no-arg constructor, and put() returns an object to the pool for reuse.
 */
package com.lorrivex.mtk.util;

import com.lorrivex.mtk.log.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 可回收对象
 */
public class ObjectRecycleBox<E> {
    public ObjectRecycleBox(Class<E> c) {
        elementType = c;
    }

    public void close() {
        queue.clear();
    }

    @SuppressWarnings("unchecked")
    public E get() {
        Object e = queue.poll();
        if (e == null) {
            try {
                e = elementType.newInstance();
            } catch (InstantiationException e1) {
                // If creation fails, the error is logged and get() returns null.
                Logger.beginError().p(e1).end();
            } catch (IllegalAccessException e1) {
                Logger.beginError().p(e1).end();
            }
        }
        return (E) e;
    }

    public void put(E e) {
        queue.offer(e);
    }

    private ConcurrentLinkedQueue<E> queue = new ConcurrentLinkedQueue<E>();
    private Class<E> elementType;
}
