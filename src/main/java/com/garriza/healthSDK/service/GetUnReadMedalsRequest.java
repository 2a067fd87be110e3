/*
 * Pairs a GetUnReadMedalsArg request with its GetUnReadMedalsAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.network.model.GetUnReadMedalsArg;

class GetUnReadMedalsRequest extends BaseRequestImpl<GetUnReadMedalsArg, GetUnReadMedalsAck> {


    final HealthApiService owner;

    GetUnReadMedalsRequest(HealthApiService apiService, GetUnReadMedalsArg httpArg,
                           GetUnReadMedalsAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
