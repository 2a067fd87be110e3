/*
 * Pairs a FindPasswordArg request with its FindPasswordAck reply on BaseRequestImpl and keeps the
 * creating HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.network.model.FindPasswordArg;

class FindPasswordRequest extends BaseRequestImpl<FindPasswordArg, FindPasswordAck> {


    final HealthApiService owner;

    FindPasswordRequest(HealthApiService apiService, FindPasswordArg httpArg,
                        FindPasswordAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
