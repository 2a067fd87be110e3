/*
 * Fixes the generic request base to the sub-plan-list-by-quiz argument and ack types and keeps the
 * HealthApiService passed in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizArg;

/**
 * Typed request that sends a GetSubPlanListByQuizArg and expects a GetSubPlanListByQuizAck.
 */
class GetSubPlanListByQuizRequest extends BaseRequestImpl<GetSubPlanListByQuizArg, GetSubPlanListByQuizAck> {

    final HealthApiService service;

    /**
     * The raw AckCallback parameter means the compiler does not check the listener against this
     * ack type.
     */
    GetSubPlanListByQuizRequest(HealthApiService service, GetSubPlanListByQuizArg arg, GetSubPlanListByQuizAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
