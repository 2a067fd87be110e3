/*
 * Typed request for RegisterArg with a RegisterAck reply; argument, result and callback go to
 * BaseRequestImpl, and the HealthApiService passed in is stored in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.network.model.RegisterArg;

class RegisterRequest extends BaseRequestImpl<RegisterArg, RegisterAck> {

    final HealthApiService service;

    RegisterRequest(HealthApiService service, RegisterArg arg, RegisterAck result,
                    AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
