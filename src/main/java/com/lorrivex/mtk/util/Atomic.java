/*
 * Provides a long counter whose methods all synchronize on the instance, so each update and the
 * value it returns come from one atomic step.
 */
package com.lorrivex.mtk.util;

public class Atomic {

	private long value;

	public Atomic() {
		this(0);
	}

	public Atomic(long value) {
		this.value = value;
	}

	public synchronized long add(long n) {
		value += n;
		return value;
	}

	public synchronized long add(long n, long max) {
		value += n;
		// Wraps to 0, not to value minus max: starting at 8, add(5, 10) gives 13, which becomes 0.
		if (value >= max)
			value = 0;
		return value;
	}

	public synchronized long dec() {
		value--;
		return value;
	}

	public synchronized long get() {
		return value;
	}

	public synchronized long inc() {
		value++;
		return value;
	}

	public synchronized long inc(long max) {
		value++;
		// With max 3, counting up from 0 returns 1, 2, then 0.
		if (value >= max)
			value = 0;
		return value;
	}

	public synchronized void set(long n) {
		value = n;
	}

	public synchronized long sub(long n) {
		value -= n;
		return value;
	}

}
