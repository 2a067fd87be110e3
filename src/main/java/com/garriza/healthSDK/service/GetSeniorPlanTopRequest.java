/*
 * Specialises the generic request base for the senior-plan top call and stores the caller's
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopArg;

/**
 * Typed request that sends a GetSeniorPlanTopArg and expects a GetSeniorPlanTopAck.
 */
class GetSeniorPlanTopRequest extends BaseRequestImpl<GetSeniorPlanTopArg, GetSeniorPlanTopAck> {

    final HealthApiService service;

    GetSeniorPlanTopRequest(HealthApiService service, GetSeniorPlanTopArg arg, GetSeniorPlanTopAck result,
            AckCallback listener) {
        // Java requires this call first, so service is still null while the base constructor runs.
        super(arg, result, listener);
        this.service = service;
    }
}
