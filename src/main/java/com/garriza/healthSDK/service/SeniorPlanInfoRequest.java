/*
 * Pairs a SeniorPlanListInfoArg with a SeniorPlanInfoAck, names that differ by List, on the
 * generic request base, keeping a HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;
import com.garriza.healthSDK.network.model.SeniorPlanListInfoArg;

/**
 * Typed request that sends a SeniorPlanListInfoArg and expects a SeniorPlanInfoAck.
 */
class SeniorPlanInfoRequest extends BaseRequestImpl<SeniorPlanListInfoArg, SeniorPlanInfoAck> {

    final HealthApiService service;

    SeniorPlanInfoRequest(HealthApiService service, SeniorPlanListInfoArg arg, SeniorPlanInfoAck result,
            AckCallback listener) {
        // All three values go to the base as given, with no null check here.
        super(arg, result, listener);
        this.service = service;
    }
}
