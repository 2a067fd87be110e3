/*
 * Pairs a GetModelHomePageDetailArg request with its GetModelHomePageDetailAck reply on
 * BaseRequestImpl and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailAck;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailArg;

class GetModelHomePageDetailRequest extends BaseRequestImpl<GetModelHomePageDetailArg, GetModelHomePageDetailAck> {


    final HealthApiService owner;

    GetModelHomePageDetailRequest(HealthApiService apiService, GetModelHomePageDetailArg httpArg,
                                  GetModelHomePageDetailAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
