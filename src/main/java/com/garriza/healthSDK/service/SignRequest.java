/*
 * A BaseRequestImpl typed for SignArg and SignAck; the base class gets argument, result and
 * callback, and the HealthApiService is kept.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SignAck;
import com.garriza.healthSDK.network.model.SignArg;

class SignRequest extends BaseRequestImpl<SignArg, SignAck> {

    final HealthApiService service;

    SignRequest(HealthApiService service, SignArg arg, SignAck result,
                AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
