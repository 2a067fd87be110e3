/*
 * Typed request for VerifySMSArg answered by VerifySMSAck; argument, result and callback go to
 * BaseRequestImpl, and the HealthApiService passed in is kept in the final service field.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.network.model.VerifySMSArg;

class VerifySMSRequest extends BaseRequestImpl<VerifySMSArg, VerifySMSAck> {

    final HealthApiService service;

    VerifySMSRequest(HealthApiService service, VerifySMSArg arg, VerifySMSAck result,
                     AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
