package com.garriza.healthSDK.service;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeAck;

/**
 * Reply to BandDeviceManager.saveBandDeviceType: once the server has stored the type, the user's
 * base info is queried again (SyncTask) so the local copy carries it.
 */
class SaveBandDeviceTypeHandler implements AckCallback<SaveBandDeviceTypeAck> {

	final BandDeviceManager manager;

	SaveBandDeviceTypeHandler(BandDeviceManager owner) {
		this.manager = owner;
	}

	@Override
	public void onMsg(SaveBandDeviceTypeAck data) {
		if (data != null && 1 == data.getRecode()) {
			BaseApp.getInstance().getMainHandler().post(new SyncTask(this));
		}
	}
}
