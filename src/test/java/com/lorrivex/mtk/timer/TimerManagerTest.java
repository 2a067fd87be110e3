/*
 * Tests TimerManager through the TimerObject handle that schedule returns and cancel accepts, with
 * callbacks recording each param that fires. The first test checks that a timer cancelled before
 * its time never fires, while a timer with the same delay fires no sooner than that delay. The
 * second checks that cancelling the handle of a timer that has already fired leaves a later timer
 * running.
 */
package com.lorrivex.mtk.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimerManagerTest {

	@Test
	public void firesAfterDelayAndNotWhenCancelled() throws Exception {
		final List<Object> fired = new CopyOnWriteArrayList<Object>();
		final CountDownLatch done = new CountDownLatch(1);
		TimerCallback cb = new TimerCallback() {
			@Override
			public void onTimer(Object param) {
				fired.add(param);
				if ("kept".equals(param))
					done.countDown();
			}
		};
		TimerManager timers = new TimerManager("test", 20);
		timers.open();
		try {
			long start = System.currentTimeMillis();
			// Queued first with the same delay, so it would fire before "kept" if still active.
			TimerObject cancelled = timers.schedule(cb, "cancelled", 60);
			timers.schedule(cb, "kept", 60);
			timers.cancel(cancelled);

			assertTrue(done.await(5, TimeUnit.SECONDS));
			// Allows up to 5 ms below the 60 ms delay.
			assertTrue(System.currentTimeMillis() - start >= 55);
			// Only one entry remains once "kept" has fired, so "cancelled" never ran.
			assertEquals(1, fired.size());
			assertEquals("kept", fired.get(0));
		} finally {
			timers.close();
		}
	}

	@Test
	public void cancellingAFinishedTimersHandleLeavesALaterTimerRunning() throws Exception {
		final CountDownLatch first = new CountDownLatch(1);
		final CountDownLatch second = new CountDownLatch(1);
		TimerCallback cb = new TimerCallback() {
			@Override
			public void onTimer(Object param) {
				("first".equals(param) ? first : second).countDown();
			}
		};
		TimerManager timers = new TimerManager("test", 20);
		timers.open();
		try {
			TimerObject finished = timers.schedule(cb, "first", 20);
			assertTrue(first.await(5, TimeUnit.SECONDS));
			Thread.sleep(50); // the finished timer is done with
			timers.schedule(cb, "second", 60);
			// Cancel comes after the new timer is scheduled, so a handle that now reached the new
			// timer would stop it and the await would fail.
			timers.cancel(finished);
			assertTrue(second.await(5, TimeUnit.SECONDS));
		} finally {
			timers.close();
		}
	}
}
