/*
 * Fixes the generic request base to the save-channel-id argument and ack types and keeps a
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveChannelIdAck;
import com.garriza.healthSDK.network.model.SaveChannelIdArg;

/**
 * Typed request that sends a SaveChannelIdArg and expects a SaveChannelIdAck.
 */
class SaveChannelIdRequest extends BaseRequestImpl<SaveChannelIdArg, SaveChannelIdAck> {

    final HealthApiService service;

    SaveChannelIdRequest(HealthApiService service, SaveChannelIdArg arg, SaveChannelIdAck result,
            AckCallback listener) {
        super(arg, result, listener);
        // Assigned after super, since Java allows no statement before that call.
        this.service = service;
    }
}
