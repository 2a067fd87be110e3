/*
 * Runnable that hands a notice reply to the NoticeActivity held by its NoticeCallback for display.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.NoticeAck;

/**
 * 在主线程中显示通知
 */
class NoticeUpdateRunnable implements Runnable {

	final NoticeCallback owner;
	final NoticeAck ack;

	NoticeUpdateRunnable(NoticeCallback callback, NoticeAck ack) {
		owner = callback;
		this.ack = ack;
	}

	@Override
	public void run() {
		// NoticeCallback posts this only for code 1 with non-null data.
		owner.activity.showNotices(ack);
	}
}
