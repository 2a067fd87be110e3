package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.util.SimpleThread;
import com.lorrivex.mtk.util.Verbose;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A fixed set of threads that all take from one shared queue, so callbacks may run concurrently
 * and out of order.
 */
class TimerManager$CallbackManager {
	final TimerManager timerManager;

	private String name;

	private int numofCallbackThread;

	private SimpleThread[] callbackThreads;

	LinkedBlockingQueue<TimerObject> callbackQueue;

	TimerManager$CallbackManager(TimerManager timerManager, String name, int numofCallbackThread) {
		this.timerManager = timerManager;
		this.callbackQueue = new LinkedBlockingQueue<TimerObject>();
		this.name = name;
		this.numofCallbackThread = numofCallbackThread;
		// All threads are started here in the constructor, and there is no later start step.
		this.callbackThreads = new SimpleThread[this.numofCallbackThread];
		for (int i = 0; i < callbackThreads.length; i++) {
			callbackThreads[i] = new TimerManager$CallbackManager$CallbackThread(this, this.name + ".callback." + i);
			callbackThreads[i].start();
		}
	}

	void close() {
		for (int i = 0; i < callbackThreads.length; i++) {
			callbackThreads[i].close();
		}
		// Timers still queued when this closes are dropped.
		callbackQueue.clear();
	}

	void put(TimerObject timerObject) {
		// The queue is unbounded, so offer always succeeds.
		Verbose.ignore(callbackQueue.offer(timerObject));
	}
}
