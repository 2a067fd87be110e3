/*
 * Binds the generic request base to the scheme-conclusion argument and ack, and carries the
 * HealthApiService that built it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSchemeConclusionAck;
import com.garriza.healthSDK.network.model.GetSchemeConclusionArg;

/**
 * Typed request that sends a GetSchemeConclusionArg and expects a GetSchemeConclusionAck.
 */
class GetSchemeConclusionRequest extends BaseRequestImpl<GetSchemeConclusionArg, GetSchemeConclusionAck> {

    final HealthApiService service;

    GetSchemeConclusionRequest(HealthApiService service, GetSchemeConclusionArg arg, GetSchemeConclusionAck result,
            AckCallback listener) {
        super(arg, result, listener);
        // Set after super returns, since Java allows no statement before that call.
        this.service = service;
    }
}
