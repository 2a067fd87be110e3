/*
 * Pairs the sub-scheme argument with its ack type on the generic request base and holds the
 * HealthApiService passed in by the caller.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewAck;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewArg;

/**
 * Typed request that sends a GetOrUpdateSubSchemeNewArg and expects a GetOrUpdateSubSchemeNewAck.
 */
class GetOrUpdateSubSchemeNewRequest extends BaseRequestImpl<GetOrUpdateSubSchemeNewArg, GetOrUpdateSubSchemeNewAck> {

    final HealthApiService service;

    GetOrUpdateSubSchemeNewRequest(HealthApiService service, GetOrUpdateSubSchemeNewArg arg, GetOrUpdateSubSchemeNewAck result,
            AckCallback listener) {
        // Java requires this call first, so service is still null while the base constructor runs.
        super(arg, result, listener);
        this.service = service;
    }
}
