/*
 * Binds the generic request base to the senior-plan-records argument and ack, and keeps the
 * HealthApiService that created it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsArg;

/**
 * Typed request that sends a GetSeniorPlanRecordsArg and expects a GetSeniorPlanRecordsAck.
 */
class GetSeniorPlanRecordsRequest extends BaseRequestImpl<GetSeniorPlanRecordsArg, GetSeniorPlanRecordsAck> {

    /**
     * The base constructor never sees this value; it exists only on the subclass.
     */
    final HealthApiService service;

    GetSeniorPlanRecordsRequest(HealthApiService service, GetSeniorPlanRecordsArg arg, GetSeniorPlanRecordsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
