/*
 * Defines the callback a timer runs when it fires; it receives the object passed in when the timer
 * was scheduled.
 */
package com.lorrivex.mtk.timer;

public interface TimerCallback {
	public void onTimer(Object param);
}
