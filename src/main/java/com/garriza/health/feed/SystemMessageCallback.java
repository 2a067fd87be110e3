/*
 * Receives the system list response, casts it to GetMessageByTypeAck, and turns it into
 * main-handler tasks for the owning fragment.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.service.AckCallback;

class SystemMessageCallback implements AckCallback {

	final SystemMessageFragment owner;

	SystemMessageCallback(SystemMessageFragment owner) {
		this.owner = owner;
	}

	public void handleResult(GetMessageByTypeAck ack) {
		// Runs for every outcome, a null response included, before any branch returns.
		owner.postRefresh();
		if (ack == null) {
			BaseApp.getInstance().getMainHandler()
					.post(new SystemHideProgressTask(this));
			return;
		}
		// Only result code 1 counts as success. Any other code hides the footer and shows the
		// server's message as a toast.
		if (ack.getRecode() == 1) {
			AppContext.getAppContext().getMainHandler().post(new SystemResultTask(this, ack));
			return;
		}
		BaseApp.getInstance().getMainHandler().post(new SystemFailTask(this));
		AppContext.getAppContext().showToast(ack.getMsg());
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleResult((GetMessageByTypeAck) ackMsg);
	}

}
