/*
 * Pairs a GetStepRankArg request with its GetStepRankAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetStepRankAck;
import com.garriza.healthSDK.network.model.GetStepRankArg;

class GetStepRankRequest extends BaseRequestImpl<GetStepRankArg, GetStepRankAck> {


    final HealthApiService owner;

    GetStepRankRequest(HealthApiService apiService, GetStepRankArg httpArg,
                       GetStepRankAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
