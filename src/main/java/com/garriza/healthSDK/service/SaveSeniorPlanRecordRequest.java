/*
 * Fixes the generic request base to the senior-plan-record save argument and ack types and holds a
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordArg;

/**
 * Typed request that sends a SaveSeniorPlanRecordArg and expects a SaveSeniorPlanRecordAck.
 */
class SaveSeniorPlanRecordRequest extends BaseRequestImpl<SaveSeniorPlanRecordArg, SaveSeniorPlanRecordAck> {

    /**
     * Final and package-private: set once below and readable across this package.
     */
    final HealthApiService service;

    SaveSeniorPlanRecordRequest(HealthApiService service, SaveSeniorPlanRecordArg arg, SaveSeniorPlanRecordAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
