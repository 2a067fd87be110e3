/*
 * Pairs a GetStepHistoryRecordArg request with its GetStepHistoryRecordAck reply on
 * BaseRequestImpl and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;

class GetStepHistoryRecordRequest extends BaseRequestImpl<GetStepHistoryRecordArg, GetStepHistoryRecordAck> {


    final HealthApiService owner;

    GetStepHistoryRecordRequest(HealthApiService apiService, GetStepHistoryRecordArg httpArg,
                                GetStepHistoryRecordAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
