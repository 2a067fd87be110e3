package com.a.a.task;

/**
 * A unit of work for CommandQueue's worker thread.
 */
public interface Task {

    void sendDelayed();
}
