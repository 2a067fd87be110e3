/*
 * Spreads tasks over single-thread executors, each with its own unbounded FIFO queue, so tasks
 * sent to one slot run one at a time in submission order. execute and both submit forms choose the
 * slot through hash: a Hashable maps a task to a fixed slot, and a null one takes the first
 * executor with no active task, else the next round-robin slot. Shutdown, waiting and counts fan
 * out over every executor.
 */
package com.lorrivex.mtk.util.concurrent;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HashableThreadPool {
  private static final int SINGLE_THREAD_NUM = 1;
  private final ThreadPoolExecutor[] executors_;
  /**
   * Round-robin counter used only when no executor is idle; it may wrap past Integer.MAX_VALUE.
   */
  private final AtomicInteger index_ = new AtomicInteger();
  private final String threadPoolName_;

  public interface Hashable {
    public int hash(Runnable runnable);
  }

  public HashableThreadPool(final String threadPoolName, final int nThreads) {
    super();
    Preconditions.checkNotNull(threadPoolName, "Threadpool's name can't be null");
    Preconditions.checkArgument(nThreads > 0, "thread size can't be negative");
    ThreadFactory factory = new NamableThreadFactory(threadPoolName, nThreads);
    executors_ = new ThreadPoolExecutor[nThreads];
    for (int i = 0; i < nThreads; i++) {
      LinkedBlockingQueue<Runnable> lbq = new LinkedBlockingQueue<Runnable>();
      executors_[i] = new ThreadPoolExecutor(
        SINGLE_THREAD_NUM, SINGLE_THREAD_NUM,
        0, TimeUnit.MILLISECONDS, lbq, factory);
    }

    threadPoolName_ = threadPoolName;
  }

  // Prefers an idle executor; falls back to round-robin when all are busy.
  private int findIdleThread() {
    int index = 0;
    for (index = 0; index < executors_.length; index++) {
      if (executors_[index].getActiveCount() < SINGLE_THREAD_NUM) {
        return index;
      }
    }

    // After wrap the counter is negative, so % gives a negative remainder that abs fixes: with 3
    // executors, -7 % 3 is -1 and the slot is 1.
    index = index_.getAndIncrement() % executors_.length;
    index = Math.abs(index);

    return index;
  }

  private int hash(final Runnable runnable, final Hashable hashable) {
    int slot = 0;
    if (hashable == null) {
      slot = findIdleThread();
    } else {
      // Taking % before abs keeps the slot in range; a hash of -5 with 4 executors gives -1, then
      // slot 1.
      slot = hashable.hash(runnable) % executors_.length;
      slot = Math.abs(slot);
    }

    return slot;
  }

  public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
    boolean result = true;
    for (int i = 0; i < executors_.length; i++) {
      // The await call comes before && so every executor is still waited on after one times out;
      // each gets the full timeout.
      result = executors_[i].awaitTermination(timeout, unit) && result;
    }

    return result;
  }

  public void execute(final Runnable runnable, final Hashable hashable) {
    if (runnable == null) throw new NullPointerException();
    executors_[hash(runnable, hashable)].execute(runnable);
  }

  public int getPoolSize() {
    int poolSize = 0;
    for (int i = 0; i < executors_.length; i++) {
      poolSize += executors_[i].getPoolSize();
    }

    return poolSize;
  }

  public long getTaskCount() {
    long taskcount = 0;
    for (int i = 0; i < executors_.length; i++) {
      taskcount += executors_[i].getTaskCount();
    }

    return taskcount;
  }

  public void shutdown() {
    for (int i = 0; i < executors_.length; i++) {
      executors_[i].shutdown();
    }
  }

  public Future<?> submit(final Runnable task, final Hashable hashable) {
    if (task == null) throw new NullPointerException();
    RunnableFuture<Void> ftask = new FutureTask<Void>(task, null);
    executors_[hash(task, hashable)].execute(ftask);
    return ftask;
  }

  public <T> Future<T> submit(final Callable<T> task, final Hashable hashable) {
    if (task == null) throw new NullPointerException();
    RunnableFuture<T> ftask = new FutureTask<T>(task);
    // Going through execute means the Hashable receives the FutureTask, whereas the Runnable form
    // above hashes the caller's own task.
    execute(ftask, hashable);
    return ftask;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("threadpool:");
    sb.append(threadPoolName_);
    sb.append("[");
    sb.append(getPoolSize());
    sb.append("]");

    return sb.toString();
  }
}
