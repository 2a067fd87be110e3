/*
 * Narrows the generic request base to the un-sign-habit argument and ack and holds the
 * HealthApiService passed in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UnSignHabitAck;
import com.garriza.healthSDK.network.model.UnSignHabitArg;

/**
 * Typed request that sends a UnSignHabitArg and expects a UnSignHabitAck.
 */
class UnSignHabitRequest extends BaseRequestImpl<UnSignHabitArg, UnSignHabitAck> {

    final HealthApiService service;

    /**
     * The base receives argument, ack instance and listener unchanged.
     */
    UnSignHabitRequest(HealthApiService service, UnSignHabitArg arg, UnSignHabitAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
