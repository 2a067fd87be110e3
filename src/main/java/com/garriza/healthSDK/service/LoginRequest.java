/*
 * BaseRequestImpl typed for LoginArg and LoginAck; argument, result and callback go to the base
 * class, and the HealthApiService is kept in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;

class LoginRequest extends BaseRequestImpl<LoginArg, LoginAck> {

    final HealthApiService service;

    LoginRequest(HealthApiService service, LoginArg arg, LoginAck result,
                 AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
