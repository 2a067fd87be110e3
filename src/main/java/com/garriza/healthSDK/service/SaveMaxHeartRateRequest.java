/*
 * Pairs a SaveMaxHeartRateArg request with its SaveMaxHeartRateAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateAck;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateArg;

class SaveMaxHeartRateRequest extends BaseRequestImpl<SaveMaxHeartRateArg, SaveMaxHeartRateAck> {


    final HealthApiService owner;

    SaveMaxHeartRateRequest(HealthApiService apiService, SaveMaxHeartRateArg httpArg,
                            SaveMaxHeartRateAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
