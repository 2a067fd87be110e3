/*
 * Pairs a GetMedalDetailArg request with its GetMedalDetailAck reply on BaseRequestImpl and keeps
 * the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMedalDetailAck;
import com.garriza.healthSDK.network.model.GetMedalDetailArg;

class GetMedalDetailRequest extends BaseRequestImpl<GetMedalDetailArg, GetMedalDetailAck> {


    final HealthApiService owner;

    GetMedalDetailRequest(HealthApiService apiService, GetMedalDetailArg httpArg,
                          GetMedalDetailAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
