/*
 * A fixed-size executor with nThreads core and maximum threads, an unbounded queue and threads
 * from NamableThreadFactory.
 */
package com.lorrivex.mtk.util.concurrent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NamableThreadPool extends ThreadPoolExecutor {
  public NamableThreadPool(final String threadPoolName, final int nThreads) {
    super(nThreads, nThreads,
        0, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<Runnable>(), new NamableThreadFactory(threadPoolName, nThreads));
  }
}
