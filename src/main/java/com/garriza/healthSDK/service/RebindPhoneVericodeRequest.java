/*
 * Pairs a RebindPhoneVericodeArg request with its RebindPhoneVericodeAck reply on BaseRequestImpl
 * and keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeAck;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeArg;

class RebindPhoneVericodeRequest extends BaseRequestImpl<RebindPhoneVericodeArg, RebindPhoneVericodeAck> {


    final HealthApiService owner;

    RebindPhoneVericodeRequest(HealthApiService apiService, RebindPhoneVericodeArg httpArg,
                               RebindPhoneVericodeAck httpAck, AckCallback callback) {
        // Arg, ack and callback go straight to the superclass; owner is only stored here.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
