/*
 * Lazily creates one process-wide queue with a single TaskWorker thread reading from a shared
 * MessageQueue. submit appends a task, and since MessageQueue.take returns the head without
 * removing it, the head stays until removeFirstTask drops it.
 */
package com.a.a.task;

public class CommandQueue
{


    private static CommandQueue instance = null;
    private int threadCount = 0;

    private MessageQueue<Task> taskQueue = new MessageQueue<Task>();
    private TaskWorker[] workers = new TaskWorker[1];


    private CommandQueue()
    {
        for (int i =0; i < 1; i++)
        {
            threadCount++;
            workers[i]=new TaskWorker(
                    "Thread - " + threadCount,taskQueue);
            workers[i].start();
        }
    }


    /**
     * Synchronized so two first callers cannot each start a worker thread.
     */
    public static synchronized CommandQueue getInstance()
    {
        if(instance==null)
            instance=new CommandQueue();
        return instance;
    }

    public void submit(Task task)
    {
        this.taskQueue.put(task);
    }


    public void removeFirstTask(){
        this.taskQueue.removeHead();
    }

}
