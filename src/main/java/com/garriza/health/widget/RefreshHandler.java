/*
 * Handler that ends the owner's refresh on every message it receives, whatever the message code.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final PullToRefreshBase owner;

	RefreshHandler(final PullToRefreshBase owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message message) {
		this.owner.refreshComplete();
	}
}
