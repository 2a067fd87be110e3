/*
 * Runnable that writes the subscriber count from a module detail reply into the sudoku page's
 * total text.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.GetModelHomePageDetailAck;

/**
 * 在主线程中显示订阅人数
 */
class ShuDuSubscribeUpdater implements Runnable {

	final ShuDuDetailCallback owner;
	final GetModelHomePageDetailAck.DtailData data;

	ShuDuSubscribeUpdater(ShuDuDetailCallback owner, GetModelHomePageDetailAck.DtailData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		// Appending an empty string gives the count's text form.
		owner.activity.totalNumText.setText(data.getSubscribeNum() + "");
	}
}
