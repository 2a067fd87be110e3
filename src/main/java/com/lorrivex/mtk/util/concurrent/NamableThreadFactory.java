package com.lorrivex.mtk.util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after its pool and a slot number below the pool size, so a replaced thread
 * takes the name of a slot again.
 */
public class NamableThreadFactory implements ThreadFactory {
  private final String name_;
  private final int nThreads_;
  private final AtomicInteger count_ = new AtomicInteger();

  public NamableThreadFactory(final String name, final int nThreads) {
    name_ = name;
    nThreads_ = nThreads;
  }

  @Override
  public Thread newThread(final Runnable r) {
    final int slot = Math.floorMod(count_.getAndIncrement(), Math.max(nThreads_, 1));
    return new Thread(r, name_ + "-" + slot);
  }
}
