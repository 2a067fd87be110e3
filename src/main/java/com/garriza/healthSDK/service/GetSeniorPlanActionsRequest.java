/*
 * Fixes the generic request base to the senior-plan-actions argument and ack types and holds the
 * HealthApiService passed in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsArg;

/**
 * Typed request that sends a GetSeniorPlanActionsArg and expects a GetSeniorPlanActionsAck.
 */
class GetSeniorPlanActionsRequest extends BaseRequestImpl<GetSeniorPlanActionsArg, GetSeniorPlanActionsAck> {

    final HealthApiService service;

    /**
     * Nothing is validated here; whatever arg, result and listener arrive are passed to the base
     * as given.
     */
    GetSeniorPlanActionsRequest(HealthApiService service, GetSeniorPlanActionsArg arg, GetSeniorPlanActionsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
