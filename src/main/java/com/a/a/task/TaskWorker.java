package com.a.a.task;

/**
 * CommandQueue's worker: runs the queue's head, then drops it, one task at a time in order.
 */
class TaskWorker extends Thread {
    private final MessageQueue<Task> queue;

    TaskWorker(String name, MessageQueue<Task> queue) {
        super(name);
        this.queue = queue;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            Task task = queue.take();
            if (task != null) {
                task.sendDelayed();
                queue.removeHead();
            }
        }
    }
}
