/*
 * Binds BaseRequestImpl to the band bind/unbind argument and reply types. The constructor passes
 * arg, result and listener to the superclass unchanged and keeps the HealthApiService that created
 * the request.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;

/**
 * Typed request that sends a BindOrUnBindBandArg and expects a BindOrUnBindBandAck.
 */
class BindOrUnBindBandRequest extends BaseRequestImpl<BindOrUnBindBandArg, BindOrUnBindBandAck> {

    /**
     * Set once in the constructor and readable from anywhere in this package.
     */
    final HealthApiService service;

    BindOrUnBindBandRequest(HealthApiService service, BindOrUnBindBandArg arg, BindOrUnBindBandAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
