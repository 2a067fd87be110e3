/*
 * Narrows the generic request base to the senior-plan-list argument and ack, adding a final
 * HealthApiService reference.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanListArg;

/**
 * Typed request that sends a GetSeniorPlanListArg and expects a GetSeniorPlanListAck.
 */
class GetSeniorPlanListRequest extends BaseRequestImpl<GetSeniorPlanListArg, GetSeniorPlanListAck> {

    final HealthApiService service;

    GetSeniorPlanListRequest(HealthApiService service, GetSeniorPlanListArg arg, GetSeniorPlanListAck result,
            AckCallback listener) {
        // The base receives the argument, the caller's ack instance and the listener in that
        // order.
        super(arg, result, listener);
        this.service = service;
    }
}
