/*
 * Specialises the generic request base for starting or quitting a plan and keeps the
 * HealthApiService passed in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;

/**
 * Typed request that sends a PlanStartOrQuitArg and expects a PlanStartOrQuitAck.
 */
class PlanStartOrQuitRequest extends BaseRequestImpl<PlanStartOrQuitArg, PlanStartOrQuitAck> {

    final HealthApiService service;

    PlanStartOrQuitRequest(HealthApiService service, PlanStartOrQuitArg arg, PlanStartOrQuitAck result,
            AckCallback listener) {
        // The base gets the argument, the caller's ack instance and the listener, in that order.
        super(arg, result, listener);
        this.service = service;
    }
}
