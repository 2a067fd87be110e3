/*
 * Specialises the generic request base for saving a bonus and holds the HealthApiService passed
 * in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveBonusAck;
import com.garriza.healthSDK.network.model.SaveBonusArg;

/**
 * Typed request that sends a SaveBonusArg and expects a SaveBonusAck.
 */
class SaveBonusRequest extends BaseRequestImpl<SaveBonusArg, SaveBonusAck> {

    final HealthApiService service;

    SaveBonusRequest(HealthApiService service, SaveBonusArg arg, SaveBonusAck result,
            AckCallback listener) {
        // Arguments go to the base as given, with no null check here.
        super(arg, result, listener);
        this.service = service;
    }
}
