/*
 * Binds BaseRequestImpl to the habits argument and reply types. Arg, result object and listener
 * pass unchanged to the superclass, and the creating HealthApiService is stored once in a final,
 * package-private field.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetHabitsArg;

/**
 * Typed request that sends a GetHabitsArg and expects a GetHabitsAck.
 */
class GetHabitsRequest extends BaseRequestImpl<GetHabitsArg, GetHabitsAck> {

    final HealthApiService service;

    GetHabitsRequest(HealthApiService service, GetHabitsArg arg, GetHabitsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
