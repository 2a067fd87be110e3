/*
 * Binds BaseRequestImpl to the update-check argument and reply types. The constructor forwards
 * arg, result and listener unchanged to the superclass and keeps the HealthApiService that built
 * the request, in a final field.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.CheckUpdateAck;
import com.garriza.healthSDK.network.model.CheckUpdateArg;

/**
 * Typed request that sends a CheckUpdateArg and expects a CheckUpdateAck.
 */
class CheckUpdateRequest extends BaseRequestImpl<CheckUpdateArg, CheckUpdateAck> {

    final HealthApiService service;

    CheckUpdateRequest(HealthApiService service, CheckUpdateArg arg, CheckUpdateAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
