/*
 * Ties the generic request base to the sign-days argument and ack, plus the HealthApiService it
 * came from.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSignDaysAck;
import com.garriza.healthSDK.network.model.GetSignDaysArg;

/**
 * Typed request that sends a GetSignDaysArg and expects a GetSignDaysAck.
 */
class GetSignDaysRequest extends BaseRequestImpl<GetSignDaysArg, GetSignDaysAck> {

    /**
     * Final, so it is fixed at construction and never replaced.
     */
    final HealthApiService service;

    GetSignDaysRequest(HealthApiService service, GetSignDaysArg arg, GetSignDaysAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
