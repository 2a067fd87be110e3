/*
 * Pairs a RebindPhoneArg request with its RebindPhoneAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.RebindPhoneAck;
import com.garriza.healthSDK.network.model.RebindPhoneArg;

class RebindPhoneRequest extends BaseRequestImpl<RebindPhoneArg, RebindPhoneAck> {


    final HealthApiService owner;

    RebindPhoneRequest(HealthApiService apiService, RebindPhoneArg httpArg,
                       RebindPhoneAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
