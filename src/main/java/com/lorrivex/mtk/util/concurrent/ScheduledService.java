/*
 * Wraps one ScheduledThreadPoolExecutor whose threads, core ones included, end after five idle
 * minutes, and forwards scheduling, shutdown and status calls to it. Beyond plain delegation it
 * adds scheduleOnTimePerDay, which turns an HH:mm string into a first delay and a daily fixed-rate
 * period, and removeScheduledTask, which empties the pending queue and hands back what it removed.
 */
package com.lorrivex.mtk.util.concurrent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledService {
  /**
   * 24 * 60 * 60 * 1000 milliseconds, used as the fixed period for daily tasks.
   */
  public static final long DAY_MILLIS = 86400000L;
  private final ScheduledThreadPoolExecutor service_;

  public ScheduledService() {
    // Defaults to one core thread per available processor.
    this("ScheduledService", Runtime.getRuntime().availableProcessors());
  }

  public ScheduledService(final String poolName) {
    this(poolName, Runtime.getRuntime().availableProcessors());
  }

  public ScheduledService(final String poolName, final int corePoolSize) {
    super();
    ThreadFactory factory = new NamableThreadFactory(poolName, corePoolSize);
    service_ = new ScheduledThreadPoolExecutor(corePoolSize, factory);
    // The keep-alive is set first because allowCoreThreadTimeOut(true) rejects a zero keep-alive
    // time.
    service_.setKeepAliveTime(5, TimeUnit.MINUTES);
    service_.allowCoreThreadTimeOut(true);
  }

  public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
    return service_.awaitTermination(timeout, unit);
  }

  public int getPoolSize() {
    return service_.getPoolSize();
  }

  public long getTaskCount() {
    return service_.getTaskCount();
  }

  public boolean isShutdown() {
    return service_.isShutdown();
  }

  public boolean isTerminated() {
    return service_.isTerminated();
  }

  public int prestartAllCoreThreads() {
    return service_.prestartAllCoreThreads();
  }

  public Collection<Runnable> removeScheduledTask() {
    BlockingQueue<Runnable> queue = service_.getQueue();
    List<Runnable> list = new ArrayList<Runnable>();
    // Bulk transfer first; the loop below picks up whatever drainTo leaves behind.
    queue.drainTo(list);
    // Tasks not yet drained are removed one at a time with a fresh iterator each pass.
    while (!queue.isEmpty()) {
      // A fresh iterator each pass means a ConcurrentModificationException only costs that pass;
      // the loop ends once the queue is seen empty, so it keeps going while other threads keep
      // scheduling.
      Iterator<Runnable> it = queue.iterator();
      try {
        if (it.hasNext()) {
          Runnable task = it.next();
          if (queue.remove(task)) {
            list.add(task);
          }
        }
      } catch (ConcurrentModificationException ignored) {
      }
    }

    // The returned tasks are the queue's own elements, taken out but not cancelled; the list may
    // be empty.
    return list;
  }

  public ScheduledFuture<?> schedule(final Runnable runnable, final long delay, final TimeUnit timeUnit) {
    return service_.schedule(runnable, delay, timeUnit);
  }

  public <V> ScheduledFuture<V> schedule(final Callable<V> callable, final long delay, final TimeUnit timeUnit) {
    return service_.schedule(callable, delay, timeUnit);
  }

  public ScheduledFuture<?> scheduleAtFixedRate(final Runnable runnable, final long initialDelay, final long delay, final TimeUnit timeUnit) {
    return service_.scheduleAtFixedRate(runnable, initialDelay, delay, timeUnit);
  }

  public ScheduledFuture<?> scheduleOnTimePerDay(final Runnable runnable, final String timeStr) {
    final Calendar settedDate = Calendar.getInstance();
    final Calendar now = Calendar.getInstance();
    // Both calendars share one instant, so the delay below is not skewed by time passing between
    // the two getInstance calls.
    now.setTimeInMillis(settedDate.getTimeInMillis());
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    try {
      // Only hour and minute are copied from the parsed date; the day of settedDate stays today.
      Date date = format.parse(timeStr);
      settedDate.set(Calendar.HOUR_OF_DAY, date.getHours());
      settedDate.set(Calendar.MINUTE, date.getMinutes());
      settedDate.set(Calendar.SECOND, 0);
    } catch (ParseException e) {
      throw new IllegalArgumentException(timeStr + " can't be parsed" + e);
    }
    // A time already past today moves to tomorrow: at 09:00 with 07:30, the first run is 22.5
    // hours away, 81,000,000 ms.
    if (settedDate.before(now)) {
      settedDate.add(Calendar.DATE, 1);
    }

    // Fixed rate keeps later runs a constant DAY_MILLIS apart from the first, however long each
    // run takes.
    return this.scheduleAtFixedRate(runnable, settedDate.getTimeInMillis() - now.getTimeInMillis(), DAY_MILLIS, TimeUnit.MILLISECONDS);
  }

  public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable runnable, final long initialDelay, final long delay, final TimeUnit timeUnit) {
    return service_.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
  }

  public void shutdown() {
    service_.shutdown();
  }

  public List<Runnable> shutdownNow() {
    return service_.shutdownNow();
  }
}
