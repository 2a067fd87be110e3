package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.AckMsg;

/**
 * Receives one parsed reply; T fixes which reply type each callback accepts.
 */
public interface AckCallback<T extends AckMsg> {
	/**
	 * callback interface
	 * @param Msg
	 */
	void onMsg(T Msg);
}
