/*
 * Binds the generic request base to the health-diary save argument and ack, and holds the
 * HealthApiService that made it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveHealthDiaryAck;
import com.garriza.healthSDK.network.model.SaveHealthDiaryArg;

/**
 * Typed request that sends a SaveHealthDiaryArg and expects a SaveHealthDiaryAck.
 */
class SaveHealthDiaryRequest extends BaseRequestImpl<SaveHealthDiaryArg, SaveHealthDiaryAck> {

    final HealthApiService service;

    SaveHealthDiaryRequest(HealthApiService service, SaveHealthDiaryArg arg, SaveHealthDiaryAck result,
            AckCallback listener) {
        // Java requires this first, so service is null while the base constructor runs.
        super(arg, result, listener);
        this.service = service;
    }
}
