/*
 * Pairs a GetPlanDetailArg request with its GetPlanDetailAck reply on BaseRequestImpl and keeps
 * the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.GetPlanDetailArg;

class GetPlanDetailRequest extends BaseRequestImpl<GetPlanDetailArg, GetPlanDetailAck> {


    final HealthApiService owner;

    GetPlanDetailRequest(HealthApiService apiService, GetPlanDetailArg httpArg,
                         GetPlanDetailAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
