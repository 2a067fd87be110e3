/*
 * Ties the generic request base to the sign-habit argument and ack and stores the caller's
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SignHabitAck;
import com.garriza.healthSDK.network.model.SignHabitArg;

/**
 * Typed request that sends a SignHabitArg and expects a SignHabitAck.
 */
class SignHabitRequest extends BaseRequestImpl<SignHabitArg, SignHabitAck> {

    final HealthApiService service;

    SignHabitRequest(HealthApiService service, SignHabitArg arg, SignHabitAck result,
            AckCallback listener) {
        super(arg, result, listener);
        // Assigned after super, which Java requires first, so it is null during the base
        // constructor.
        this.service = service;
    }
}
