/*
 * Pairs a SetMedalsReadedArg request with its SetMedalsReadedAck reply on BaseRequestImpl and
 * keeps the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.network.model.SetMedalsReadedArg;

class SetMedalsReadedRequest extends BaseRequestImpl<SetMedalsReadedArg, SetMedalsReadedAck> {


    final HealthApiService owner;

    SetMedalsReadedRequest(HealthApiService apiService, SetMedalsReadedArg httpArg,
                           SetMedalsReadedAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
