/*
 * Runs callbacks after a delay, optionally repeating, on the timer thread started by open(), which
 * works through a FIFO queue of timer objects. Time is counted in ticks of elapseMillis: a timer
 * goes back into the queue once per tick until its delay in ticks has passed, then it fires and
 * either re-arms or is dropped. The thread takes the head timer, sleeps until that timer's expiry,
 * then hands it to callback(), so timers are served strictly in queue order. Schedule only after
 * open(): open() first calls close(), which empties the queue.
 */
package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.util.CircleBuffer;
import com.lorrivex.mtk.util.SimpleThread;
import com.lorrivex.mtk.util.Verbose;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TimerManager {

	/**
	 * Tick length used when no elapse is given; delays are rounded up to whole ticks.
	 */
	public static final int DEFAULT_ELAPSE_MILLIS = 3000;

	private String name;

	/**
	 * Length of one tick in milliseconds and the divisor in schedule(), so zero would make
	 * schedule() throw ArithmeticException.
	 */
	private long elapseMillis;
	private boolean isDaemon;

	/**
	 * Package-visible so TimerThread can poll it directly; it holds live and cancelled timers
	 * alike, plus the empty sentinel offered on stop.
	 */
	CircleBuffer<TimerObject> timerQueue;

	/**
	 * Null until open() and again after close().
	 */
	private SimpleThread timerThread;

	public TimerManager(String name) {
		this(name, DEFAULT_ELAPSE_MILLIS);
	}

	public TimerManager(String name, long elapseMillis) {
		this(name, elapseMillis, true);
	}

	public TimerManager(String name, long elapseMillis, boolean isDaemon) {
		// The initial capacity is 1024 timers; CircleBuffer doubles it when full, so this is not a
		// hard limit.
		this(name, elapseMillis, isDaemon, 1024);
	}

	public TimerManager(String name, long elapseMillis, boolean isDaemon, int size) {
		this.name = name;
		this.elapseMillis = elapseMillis;
		this.isDaemon = isDaemon;
		timerQueue = new CircleBuffer<TimerObject>(TimerObject.class, size);
	}

	/**
	 * When call() returns true, the timer is finished or cancelled and is dropped; it is never
	 * reused, since its caller may still hold it. When it returns false, it is due again and goes
	 * to the tail of the queue.
	 */
	final void callback(TimerObject timerObject) {
		if (timerObject != null) {
			if (!timerObject.call()) {
				timerQueue.offer(timerObject);
			}
		}
	}

	/**
	 * The new timer's first expiry is one tick from now, set when TimerObject initialises.
	 */
	private TimerObject sched(TimerCallback callback, Object param, long elapseMillis, int delayTimes, int repeatTimes) {
		TimerObject timerObject = new TimerObject(callback, param, elapseMillis, delayTimes, repeatTimes);
		timerQueue.offer(timerObject);
		return timerObject;
	}

	/**
	 * This only marks the timer inactive. It stays queued until the timer thread dequeues and
	 * drops it without calling it.
	 */
	public void cancel(TimerObject timerObject) {
		if (timerObject != null) {
			timerObject.cancel();
		}
	}

	public void close() {
		if (timerThread != null) {
			timerThread.close();
			timerThread = null;
		}
		// Discarded timers keep their active flag; they simply never fire.
		timerQueue.clear();
	}

	public void open() {
		// Closing first keeps a second open() from leaving the earlier thread running.
		close();
		timerThread = new TimerThread(this, name + ".timers");
		timerThread.setDaemon(isDaemon);
		timerThread.setPriority(Thread.MAX_PRIORITY);
		timerThread.start();
	}

	/**
	 * Fires once: repeatTimes 1 stops the timer after its first call.
	 */
	public TimerObject schedule(TimerCallback callback, Object param, long delay) {
		return schedule(callback, param, delay, 1);
	}

	/**
	 * A negative repeatTimes repeats until cancelled; otherwise the callback runs that many times,
	 * with the same delay before each, and 0 behaves like 1.
	 */
	public TimerObject schedule(TimerCallback callback, Object param, long delay, int repeatTimes) {
		// Rounds the delay up to whole ticks: with elapseMillis 3000, delay 7000 gives 9999/3000 =
		// 3 ticks (about 9000 ms), delay 6000 gives 2, and delay 0 gives 0, which still fires on
		// the first tick.
		int delayTimes = (int) ((elapseMillis + delay - 1) / elapseMillis);
		return sched(callback, param, elapseMillis, delayTimes, repeatTimes);
	}

	/**
	 * Pool of worker threads that each poll a shared blocking queue for up to one second and pass
	 * what they get to TimerManager.callback(), which ignores null.
	 */
	static class CallbackManager {
		final TimerManager timerManager;

		private String name;

		private int numofCallbackThread;

		private SimpleThread[] callbackThreads;

		LinkedBlockingQueue<TimerObject> callbackQueue;

		CallbackManager(TimerManager timerManager, String name, int numofCallbackThread) {
			this.timerManager = timerManager;
			this.callbackQueue = new LinkedBlockingQueue<TimerObject>();
			this.name = name;
			this.numofCallbackThread = numofCallbackThread;
			this.callbackThreads = new SimpleThread[this.numofCallbackThread];
			for (int i = 0; i < callbackThreads.length; i++) {
				// Threads start inside the constructor, named "<name>.callback.<index>".
				callbackThreads[i] = new CallbackThread(this, this.name + ".callback." + i);
				callbackThreads[i].start();
			}
		}

		void close() {
			for (int i = 0; i < callbackThreads.length; i++) {
				callbackThreads[i].close();
			}
			// Clearing after the workers close drops timers no worker has taken yet.
			callbackQueue.clear();
		}

		void put(TimerObject timerObject) {
			// The queue is created without a capacity bound, so offer() does not block and its
			// result is discarded.
			Verbose.ignore(callbackQueue.offer(timerObject));
		}

		static class CallbackThread extends SimpleThread {
			final CallbackManager callbackManager;

			public CallbackThread(CallbackManager callbackManager, String name) {
				super(name);
				this.callbackManager = callbackManager;
			}

			@Override
			public boolean onLoop() {
				try {
					// A null from the one-second timeout is passed on; callback() ignores it and
					// the loop continues.
					TimerObject timerObject = callbackManager.callbackQueue.poll(1000, TimeUnit.MILLISECONDS);
					callbackManager.timerManager.callback(timerObject);
				} catch (InterruptedException e) {
				}
				return true;
			}

			@Override
			public void onStop() {
				// The empty timer is inactive, so callback() drops it at once; its only effect is
				// to wake a worker blocked in poll().
				Verbose.ignore(callbackManager.callbackQueue.offer(new TimerObject()));
			}
		}
	}

	/**
	 * The single thread started by open(): it holds each timer until its expiry and then processes
	 * it inline.
	 */
	static class TimerThread extends SimpleThread {
		final TimerManager timerManager;

		TimerThread(TimerManager timerManager, String name) {
			super(name);
			this.timerManager = timerManager;
		}

		@Override
		public boolean onLoop() {
			try {
				TimerObject timerObject = timerManager.timerQueue.poll(1000, TimeUnit.MILLISECONDS);
				// poll() timed out with nothing queued; fall through and keep looping.
				if (timerObject == null) {
				} else if (timerObject.isEmpty()) {
					// Any timer with a null callback matches here, not just the sentinel from
					// onStop().
					return false;
				} else {
					if (timerObject.active) {
						// Waits in slices until within 5 ms of expiry; the guard also keeps the
						// wait argument above zero, since wait(0) would block with no timeout.
						long timeout = timerObject.expiredTime;
						long currentTime = System.currentTimeMillis();
						// +-5毫秒软定时器
						while ((timeout - currentTime) > 5 && running()) {
							// wait() needs this monitor, and onStop() notifies under the same
							// lock, so a stop cuts the sleep short.
							synchronized (this) {
								this.wait(timeout - currentTime);
							}
							// After a stop wakes the wait, the timer is abandoned unfired.
							if (!running()) {
								return false;
							}
							currentTime = System.currentTimeMillis();
						}
						// The callback runs on this thread, so a slow callback delays every timer
						// behind it.
						timerManager.callback(timerObject);
					}
					// Cancelled timers are dropped without firing.
					return true;
				}
			} catch (InterruptedException e) {
			}
			return true;
		}

		@Override
		public void onStop() {
			// The sentinel wakes a poll() in progress; setting the flag before notifyAll under the
			// lock makes the woken expiry wait see running() as false.
			timerManager.timerQueue.offer(new TimerObject());
			synchronized (this) {
				this.stopRunning();
				this.notifyAll();
			}
		}
	}
}
