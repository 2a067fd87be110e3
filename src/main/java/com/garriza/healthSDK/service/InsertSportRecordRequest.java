/*
 * Binds the generic request base to the lower-case-named insertSportRecordArg and
 * insertSportRecordAck types and stores the calling HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;

/**
 * Typed request that sends a insertSportRecordArg and expects a insertSportRecordAck.
 */
class InsertSportRecordRequest extends BaseRequestImpl<insertSportRecordArg, insertSportRecordAck> {

    /**
     * Final and package-private: set once below and readable across this package.
     */
    final HealthApiService service;

    InsertSportRecordRequest(HealthApiService service, insertSportRecordArg arg, insertSportRecordAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
