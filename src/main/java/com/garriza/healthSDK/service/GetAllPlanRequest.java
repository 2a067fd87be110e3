/*
 * Pairs a GetAllPlanArg request with its GetAllPlanAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetAllPlanAck;
import com.garriza.healthSDK.network.model.GetAllPlanArg;

class GetAllPlanRequest extends BaseRequestImpl<GetAllPlanArg, GetAllPlanAck> {


    final HealthApiService owner;

    GetAllPlanRequest(HealthApiService apiService, GetAllPlanArg httpArg,
                      GetAllPlanAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
