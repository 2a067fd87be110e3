/*
 * Specialises the generic request base for the score-from-share call and stores the
 * HealthApiService given by the caller.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetScoreFromShareAck;
import com.garriza.healthSDK.network.model.GetScoreFromShareArg;

/**
 * Typed request that sends a GetScoreFromShareArg and expects a GetScoreFromShareAck.
 */
class GetScoreFromShareRequest extends BaseRequestImpl<GetScoreFromShareArg, GetScoreFromShareAck> {

    /**
     * Package-private and final: classes in this package can read it, and it cannot be reassigned.
     */
    final HealthApiService service;

    GetScoreFromShareRequest(HealthApiService service, GetScoreFromShareArg arg, GetScoreFromShareAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
