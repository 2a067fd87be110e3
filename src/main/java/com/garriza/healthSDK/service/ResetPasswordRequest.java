/*
 * Pairs a ResetPasswordArg request with its ResetPasswordAck reply on BaseRequestImpl and keeps
 * the creating HealthApiService as owner.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.ResetPasswordAck;
import com.garriza.healthSDK.network.model.ResetPasswordArg;

class ResetPasswordRequest extends BaseRequestImpl<ResetPasswordArg, ResetPasswordAck> {


    final HealthApiService owner;

    ResetPasswordRequest(HealthApiService apiService, ResetPasswordArg httpArg,
                         ResetPasswordAck httpAck, AckCallback callback) {
        // Arg, ack and callback pass to the superclass; owner is only stored.
        super(httpArg, httpAck, callback);
        this.owner = apiService;
    }

}
