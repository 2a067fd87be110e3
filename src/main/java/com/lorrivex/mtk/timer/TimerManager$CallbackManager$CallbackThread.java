package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.util.SimpleThread;
import com.lorrivex.mtk.util.Verbose;

import java.util.concurrent.TimeUnit;

class TimerManager$CallbackManager$CallbackThread extends SimpleThread {
	final TimerManager$CallbackManager callbackManager;

	public TimerManager$CallbackManager$CallbackThread(TimerManager$CallbackManager callbackManager, String name) {
		super(name);
		this.callbackManager = callbackManager;
	}

	@Override
	public boolean onLoop() {
		try {
			// Waits at most 1 s, so a null result just means nothing arrived. callback() ignores
			// null.
			TimerObject timerObject = callbackManager.callbackQueue.poll(1000, TimeUnit.MILLISECONDS);
			callbackManager.timerManager.callback(timerObject);
		} catch (InterruptedException e) {
		}
		return true;
	}

	@Override
	public void onStop() {
		// Adds an object to the queue so a thread blocked in poll wakes up.
		Verbose.ignore(callbackManager.callbackQueue.offer(new TimerObject()));
	}
}
