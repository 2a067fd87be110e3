package com.a.a.task;

import java.util.LinkedList;

/**
 * Unbounded FIFO. Readers block on waitLock while it is empty, and put() wakes them.
 */
public class MessageQueue<E>
{
    private Object waitLock = new Object();
    private final LinkedList<E> items = new LinkedList<E>();
    
    // returns the head without removing it; removeHead() drops it
    public E take() {
        
        // Returns null if interrupted, or if the queue is still empty after waking.
        E ret = null;
        
        if(items.size() == 0) {
            try {
                
                synchronized (waitLock) {
                    // Checked again under waitLock: a put() since the check above has already
                    // notified, and a later one must wait for this wait() to release the lock.
                    if(items.size() == 0)
                        waitLock.wait();
                }
                
            } catch (InterruptedException e) {
                e.printStackTrace();
                return ret;
            }
        }
        
        synchronized (items) {

        if(items.size() > 0) {
             ret = items.getFirst();
        }
        }
        return ret;
    }
    
    public void put(E event) {
        
   
        synchronized (items) {
            items.add(event);
        }
        
        synchronized(waitLock) {
            // Wakes every waiting reader; each then peeks the same head.
            waitLock.notifyAll();
        }

        
    }
    
    /**
     * No-op when empty.
     */
    public void removeHead(){
        if(items.size()!=0){
            synchronized (items){
                if(items.size() > 0) {
                    items.removeFirst();

                }
            }
        }

    }
}
