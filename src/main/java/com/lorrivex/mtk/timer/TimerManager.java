package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.util.CircleBuffer;
import com.lorrivex.mtk.util.ObjectRecycleBox;
import com.lorrivex.mtk.util.SimpleThread;

/**
 * Tick-based timer. Every timer shares one ring buffer and is checked by a single timer thread,
 * one tick being elapseMillis.
 */
public class TimerManager {

	public static final int DEFAULT_ELAPSE_MILLIS = 3000;

	private String name;

	private long elapseMillis;
	private boolean isDaemon;

	CircleBuffer<TimerObject> timerQueue;

	ObjectRecycleBox<TimerObject> timerFactory;

	private SimpleThread timerThread;

	public TimerManager(String name) {
		this(name, DEFAULT_ELAPSE_MILLIS);
	}

	public TimerManager(String name, long elapseMillis) {
		this(name, elapseMillis, true);
	}

	public TimerManager(String name, long elapseMillis, boolean isDaemon) {
		this(name, elapseMillis, isDaemon, 1024);
	}

	public TimerManager(String name, long elapseMillis, boolean isDaemon, int size) {
		this.name = name;
		this.elapseMillis = elapseMillis;
		this.isDaemon = isDaemon;
		timerQueue = new CircleBuffer<TimerObject>(TimerObject.class, size);
		timerFactory = new ObjectRecycleBox<TimerObject>(TimerObject.class);
	}

	/**
	 * When call() returns true, the timer is finished or cancelled and goes back to the recycle
	 * box. When it returns false, it is due again and goes to the tail of the queue.
	 */
	final void callback(TimerObject timerObject) {
		if (timerObject != null) {
			if (timerObject.call()) {
				timerFactory.put(timerObject);
			} else {
				timerQueue.offer(timerObject);
			}
		}
	}

	private TimerObject sched(TimerCallback callback, Object param, long elapseMillis, int delayTimes, int repeatTimes) {
		TimerObject timerObject = timerFactory.get().init(callback, param, elapseMillis, delayTimes, repeatTimes);
		timerQueue.offer(timerObject);
		return timerObject;
	}

	/**
	 * This only marks the timer inactive. It stays queued until the timer thread dequeues and
	 * recycles it without calling it.
	 */
	public void cancel(TimerObject timerObject) {
		if (timerObject != null) {
			timerObject.cancel();
		}
	}

	public void close() {
		timerFactory.close();
		if (timerThread != null) {
			timerThread.close();
			timerThread = null;
		}
		timerQueue.clear();
	}

	public void open() {
		// Closing first stops any running thread and clears the queue, so reopening drops timers
		// that are still pending.
		close();
		timerThread = new TimerManager$TimerThread(this, name + ".timers");
		timerThread.setDaemon(isDaemon);
		timerThread.setPriority(Thread.MAX_PRIORITY);
		timerThread.start();
	}

	public TimerObject schedule(TimerCallback callback, Object param, long delay) {
		return schedule(callback, param, delay, 1);
	}

	public TimerObject schedule(TimerCallback callback, Object param, long delay, int repeatTimes) {
		// Rounds the delay up to whole ticks: with 3000 ms ticks, a 7000 ms delay gives (3000 +
		// 7000 - 1) / 3000 = 3. A delay of 0 gives 0, which still fires after one tick.
		int delayTimes = (int) ((elapseMillis + delay - 1) / elapseMillis);
		return sched(callback, param, elapseMillis, delayTimes, repeatTimes);
	}
}
