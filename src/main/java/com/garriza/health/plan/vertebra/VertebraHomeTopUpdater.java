/*
 * Runnable that applies home-top data to VertebraHomeActivity. It sets the unread count on the
 * info panel and the day range and current day on the day adapter, then passes the whole data to
 * showHomeTop.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck.VertebraHomeTop;

class VertebraHomeTopUpdater implements Runnable {
	final VertebraHomeTopCallback callback;
	final GetVertebraHomeTopAck ack;

	VertebraHomeTopUpdater(VertebraHomeTopCallback _callback,
			GetVertebraHomeTopAck _ack) {
		callback = _callback;
		ack = _ack;
	}

	@Override
	public void run() {
		// Null data leaves every view unchanged.
		if(ack.data != null) {
			VertebraHomeTop top = ack.data;
			callback.activity.infoPanel.setUnreadCount(top.getTieBaUnreadCount());
			callback.activity.dayAdapter.updateRange(top.getDays(), top.getCurrDay());
			callback.activity.showHomeTop(ack.data);
		}
	}
}
