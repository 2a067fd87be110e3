/*
 * Pairs a GetHeartRateHistoryArg request with its GetHeartRateHistoryAck reply on BaseRequestImpl
 * and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryArg;

class GetHeartRateHistoryRequest extends BaseRequestImpl<GetHeartRateHistoryArg, GetHeartRateHistoryAck> {


    final HealthApiService owner;

    GetHeartRateHistoryRequest(HealthApiService apiService, GetHeartRateHistoryArg httpArg,
                               GetHeartRateHistoryAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
