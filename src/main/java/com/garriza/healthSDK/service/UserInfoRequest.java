/*
 * Request for UserInfoArg whose reply type is LoginAck, the same type the login request uses;
 * argument, result and callback go to BaseRequestImpl, and the HealthApiService is stored.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.UserInfoArg;

class UserInfoRequest extends BaseRequestImpl<UserInfoArg, LoginAck> {

    final HealthApiService service;

    UserInfoRequest(HealthApiService service, UserInfoArg arg, LoginAck result,
                    AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
