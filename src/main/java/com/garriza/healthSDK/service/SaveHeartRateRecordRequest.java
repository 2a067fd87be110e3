/*
 * Pairs a SaveHeartRateRecordArg request with its SaveHeartRateRecordAck reply on BaseRequestImpl
 * and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordAck;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordArg;

class SaveHeartRateRecordRequest extends BaseRequestImpl<SaveHeartRateRecordArg, SaveHeartRateRecordAck> {


    final HealthApiService owner;

    SaveHeartRateRecordRequest(HealthApiService apiService, SaveHeartRateRecordArg httpArg,
                               SaveHeartRateRecordAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
