/*
 * Handles the server reply to inserting a sport record from VideoBrowserActivity. On success it
 * broadcasts an update for the vertebra home screen and closes the activity; otherwise it toasts
 * the server message.
 */
package com.garriza.health.plan.vertebra;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class InsertSportRecordListener implements AckCallback {
	final VideoBrowserActivity activity;

	InsertSportRecordListener(VideoBrowserActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleInsertResult((insertSportRecordAck) ackMsg);
	}

	public void handleInsertResult(insertSportRecordAck ack) {
		// A null reply is dropped silently, and no path here touches a loading indicator.
		if (ack == null)
			return;

		if (1 == ack.getRecode()) {
			// The broadcast goes out before finish so the home screen learns about the new record.
			Intent intent = new Intent("com.garriza.health.updateVertebraHome");
			BaseApp.getInstance().sendBroadcast(intent,
					AppConfig.broadcastReceiverName);
			activity.finish();
		} else {
			BaseApp.getInstance().showToast(ack.getMsg());
		}
	}
}
