/*
 * Handles the server reply to a habit history delete for a HabitListAdapter. The reply is always
 * logged. On result code 1, removing the row is posted to the main handler as RemoveItemRunnable,
 * the habit manager checks for updates, and a habit-change broadcast is sent with
 * AppConfig.broadcastReceiverName as the receiver permission. Other codes change nothing here.
 */
package com.garriza.health.adapter;

import android.content.Intent;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.lorrivex.mtk.log.Logger;

class HabitDeleteCallback implements AckCallback {
	final HabitListAdapter owner;

	HabitDeleteCallback(HabitListAdapter habitListAdapter) {
		owner = habitListAdapter;
	}

	@Override
	public void onMsg(AckMsg msg) {
		onDeleteAck((GetDeleteHabitHistoryAck) msg);
	}

	public void onDeleteAck(GetDeleteHabitHistoryAck ack) {
		Logger.beginInfo().p(ack).end();
		if (1 == ack.getRecode()) {
			// 在主线程中移除已删除的记录
			AppContext.getAppContext().getMainHandler().post(new RemoveItemRunnable(this));
			// This runs on the callback's thread, while the row removal waits in the main
			// handler's queue, so it can start before the row disappears.
			BaseApp.getService().getHabitManager().checkUpdate();
			// 发送习惯变更广播
			BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.habitChange"), AppConfig.broadcastReceiverName);
		}
	}
}
