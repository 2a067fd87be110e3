/*
 * Fixes the generic request base to the rate argument and ack and holds a HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.RateAck;
import com.garriza.healthSDK.network.model.RateArg;

/**
 * Typed request that sends a RateArg and expects a RateAck.
 */
class RateRequest extends BaseRequestImpl<RateArg, RateAck> {

    /**
     * Never passed to the base; only this subclass holds it.
     */
    final HealthApiService service;

    RateRequest(HealthApiService service, RateArg arg, RateAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
