/*
 * Ties the generic request base to the quiz-question-again argument and ack types, plus the
 * HealthApiService it came from.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainArg;

/**
 * Typed request that sends a GetQuizQuestionAgainArg and expects a GetQuizQuestionAgainAck.
 */
class GetQuizQuestionAgainRequest extends BaseRequestImpl<GetQuizQuestionAgainArg, GetQuizQuestionAgainAck> {

    final HealthApiService service;

    GetQuizQuestionAgainRequest(HealthApiService service, GetQuizQuestionAgainArg arg, GetQuizQuestionAgainAck result,
            AckCallback listener) {
        // Argument, ack instance and listener are handed to the base unchanged; only service stays
        // in this subclass.
        super(arg, result, listener);
        this.service = service;
    }
}
