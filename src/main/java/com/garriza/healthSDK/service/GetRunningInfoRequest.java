/*
 * Specialises the generic request base for running info and keeps a reference to the calling
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetRunningInfoAck;
import com.garriza.healthSDK.network.model.GetRunningInfoArg;

/**
 * Typed request that sends a GetRunningInfoArg and expects a GetRunningInfoAck.
 */
class GetRunningInfoRequest extends BaseRequestImpl<GetRunningInfoArg, GetRunningInfoAck> {

    final HealthApiService service;

    /**
     * The listener is a raw AckCallback, so the compiler does not tie it to GetRunningInfoAck.
     */
    GetRunningInfoRequest(HealthApiService service, GetRunningInfoArg arg, GetRunningInfoAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
