/*
 * Specialises the generic request base for saving meal info and keeps the HealthApiService passed
 * in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveMealInfoAck;
import com.garriza.healthSDK.network.model.SaveMealInfoArg;

/**
 * Typed request that sends a SaveMealInfoArg and expects a SaveMealInfoAck.
 */
class SaveMealInfoRequest extends BaseRequestImpl<SaveMealInfoArg, SaveMealInfoAck> {

    final HealthApiService service;

    /**
     * The listener is a raw AckCallback, so its ack type is not checked by the compiler.
     */
    SaveMealInfoRequest(HealthApiService service, SaveMealInfoArg arg, SaveMealInfoAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
