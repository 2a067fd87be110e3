package com.lorrivex.mtk.timer;

import com.lorrivex.mtk.util.SimpleThread;

import java.util.concurrent.TimeUnit;

class TimerManager$TimerThread extends SimpleThread {
	final TimerManager timerManager;

	TimerManager$TimerThread(TimerManager timerManager, String name) {
		super(name);
		this.timerManager = timerManager;
	}

	@Override
	public boolean onLoop() {
		try {
			TimerObject timerObject = timerManager.timerQueue.poll(1000, TimeUnit.MILLISECONDS);
			if (timerObject == null) {
			} else if (timerObject.isEmpty()) {
				// An empty object is the stop marker offered by onStop.
				return false;
			} else {
				if (timerObject.active) {
					long timeout = timerObject.expiredTime;
					long currentTime = System.currentTimeMillis();
					// +-5毫秒软定时器
					while ((timeout - currentTime) > 5 && running()) {
						synchronized (this) {
							// onStop notifies on this same monitor, so a stop interrupts a long
							// wait.
							this.wait(timeout - currentTime);
						}
						if (!running()) {
							return false;
						}
						currentTime = System.currentTimeMillis();
					}
					timerManager.callback(timerObject);
				} else {
					// Cancelled timers are recycled without firing.
					timerManager.timerFactory.put(timerObject);
				}
				return true;
			}
		} catch (InterruptedException e) {
		}
		return true;
	}

	@Override
	public void onStop() {
		// The marker wakes a thread blocked in poll. notifyAll wakes one blocked in wait.
		timerManager.timerQueue.offer(new TimerObject());
		synchronized (this) {
			this.stopRunning();
			this.notifyAll();
		}
	}
}
