/*
 * Binds BaseRequestImpl to the diary-info argument and reply types. Arg, result and listener go
 * straight to the superclass, and the HealthApiService that built the request is kept in a final
 * field readable within this package.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetDiaryInfoAck;
import com.garriza.healthSDK.network.model.GetDiaryInfoArg;

/**
 * Typed request that sends a GetDiaryInfoArg and expects a GetDiaryInfoAck.
 */
class GetDiaryInfoRequest extends BaseRequestImpl<GetDiaryInfoArg, GetDiaryInfoAck> {

    final HealthApiService service;

    GetDiaryInfoRequest(HealthApiService service, GetDiaryInfoArg arg, GetDiaryInfoAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
