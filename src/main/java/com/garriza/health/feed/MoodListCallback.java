/*
 * Receives the mood list response for MoodListFragment and routes it to main-thread runnables:
 * null hides the footer, result code 1 shows the list, and any other code hides the footer and
 * shows the server message.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

class MoodListCallback implements AckCallback {
 
	final MoodListFragment fragment;

	MoodListCallback(MoodListFragment fragment) {
		this.fragment = fragment;
	}

	public void onResult(GetMoodListAck ack) {
		// Runs first for every outcome, posting the removal of the loading indicator.
		fragment.postRefresh();
		if (ack == null) {
			BaseApp.getInstance().getMainHandler().post(new HideFooterRunnable(this));
		} else if (ack.getRecode() == 1) {
			AppContext.getAppContext().getMainHandler().post(new ShowMoodListRunnable(this, ack));
		} else {
			BaseApp.getInstance().getMainHandler().post(new HideFooterOnErrorRunnable(this));
			AppContext.getAppContext().showMessage(ack.getMsg());
		}
	}

	@Override
	public void onMsg(AckMsg msg) {
		// Expects a GetMoodListAck; any other AckMsg type fails the cast.
		GetMoodListAck ack = (GetMoodListAck) msg;
		onResult(ack);
	}
}
