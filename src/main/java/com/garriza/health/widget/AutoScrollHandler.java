/*
 * Drives repeated auto-scrolling. Each message with code 0 scrolls the owning pager one step, then
 * queues the next message after the owner's interval.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final AutoScrollViewPager owner;

	AutoScrollHandler(AutoScrollViewPager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			owner.scrollOnce();
			owner.sendScrollMessage(owner.interval);
			break;
		}
	}
}
