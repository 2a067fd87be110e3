/*
 * Holds the state of one scheduled timer, which TimerManager advances once per tick through
 * call(). Each arming sets expiredTime to now plus elapseTime. call() counts ticks in currTimes
 * until delayTimes is reached, then runs the callback and either re-arms for another round or
 * clears active. A no-argument instance has a null callback and reports isEmpty(), which
 * TimerManager uses as a stop sentinel.
 */
package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.log.Logger;

public class TimerObject {
	private TimerCallback callback;
	private Object param;
	private long elapseTime;
	private int delayTimes;
	private int repeatTimes;
	private int currTimes;

	/**
	 * Absolute wall-clock time in milliseconds of the next tick; read by the timer thread.
	 */
	long expiredTime;
	/**
	 * Volatile so a cancel() from another thread is seen by the timer thread without locking.
	 */
	volatile boolean active;

	public TimerObject() {
		callback = null;
		param = null;
		elapseTime = 0;
		delayTimes = 1;
		repeatTimes = 1;
		currTimes = 0;

		expiredTime = 0;
		active = false;
	}

	TimerObject(TimerCallback callback, Object param, long elapseMillis, int delayTimes, int repeatTimes) {
		this.callback = null;
		this.param = null;
		this.elapseTime = 0;
		this.delayTimes = 1;
		this.repeatTimes = 1;
		this.currTimes = 0;

		init(callback, param, elapseMillis, delayTimes, repeatTimes);
	}

	private void flushExpiredTime() {
		expiredTime = System.currentTimeMillis() + elapseTime;
	}

	TimerObject init(TimerCallback callback, Object param, long elapseTime, int delayTimes, int repeatTimes) {
		this.callback = callback;
		this.param = param;
		this.elapseTime = elapseTime;
		this.delayTimes = delayTimes;
		this.repeatTimes = repeatTimes;

		flushExpiredTime();
		currTimes = 0;
		active = true;

		Logger.beginDebug().p("start timer ").p(this).end();

		return this;
	}

	boolean call() {
		if (active) {
			currTimes++;
			// With delayTimes 3, the first two ticks re-arm and return false and the third fires;
			// delayTimes 0 or 1 fires on the first tick.
			if (currTimes < delayTimes) {
				flushExpiredTime();
				return false;
			}
			if (callback != null) {
				Logger.beginDebug().p("on timer ").p(this).end();
				callback.onTimer(param);
			}
			// A negative repeatTimes is never decremented and repeats forever; repeatTimes 2
			// re-arms after the first firing (down to 1) and stops after the second (down to 0).
			if (repeatTimes < 0 || --repeatTimes > 0) {
				currTimes = 0;
				flushExpiredTime();
				return false;
			} else {
				Logger.beginInfo().p("stop timer ").p(this).end();
			}
			active = false;
		}
		return true;
	}

	public void cancel() {
		if (active) {
			Logger.beginDebug().p("cancel timer ").p(this).end();
			active = false;
		}
	}

	public boolean isEmpty() {
		return callback == null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		sb.append(callback);
		// Shows the total delay per round, e.g. elapseTime 3000 and delayTimes 3 print 9000ms,
		// followed by the remaining repeat count.
		sb.append('.').append(elapseTime * delayTimes).append("ms");
		sb.append('(').append(repeatTimes).append(')');
		return sb.toString();
	}
}
