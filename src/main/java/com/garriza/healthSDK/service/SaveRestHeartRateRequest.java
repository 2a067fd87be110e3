/*
 * Pairs a SaveRestHeartRateArg request with its SaveRestHeartRateAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveRestHeartRateAck;
import com.garriza.healthSDK.network.model.SaveRestHeartRateArg;

class SaveRestHeartRateRequest extends BaseRequestImpl<SaveRestHeartRateArg, SaveRestHeartRateAck> {


    final HealthApiService owner;

    SaveRestHeartRateRequest(HealthApiService apiService, SaveRestHeartRateArg httpArg,
                             SaveRestHeartRateAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
