/*
 * Narrows the generic request base to the quiz-conclusion argument and ack, and stores the
 * HealthApiService that made it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetQuizConclusionAck;
import com.garriza.healthSDK.network.model.GetQuizConclusionArg;

/**
 * Typed request that sends a GetQuizConclusionArg and expects a GetQuizConclusionAck.
 */
class GetQuizConclusionRequest extends BaseRequestImpl<GetQuizConclusionArg, GetQuizConclusionAck> {

    /**
     * Final, so it keeps the service given at construction for the request's lifetime.
     */
    final HealthApiService service;

    GetQuizConclusionRequest(HealthApiService service, GetQuizConclusionArg arg, GetQuizConclusionAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
