/*
 * Binds the generic request base to the BLE-switch save argument and ack, and keeps the
 * HealthApiService that built it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveBleSwitchAck;
import com.garriza.healthSDK.network.model.SaveBleSwitchArg;

/**
 * Typed request that sends a SaveBleSwitchArg and expects a SaveBleSwitchAck.
 */
class SaveBleSwitchRequest extends BaseRequestImpl<SaveBleSwitchArg, SaveBleSwitchAck> {

    /**
     * Final: fixed at construction for the life of the request.
     */
    final HealthApiService service;

    SaveBleSwitchRequest(HealthApiService service, SaveBleSwitchArg arg, SaveBleSwitchAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
