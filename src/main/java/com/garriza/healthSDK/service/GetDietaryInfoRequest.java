/*
 * Binds BaseRequestImpl to the dietary-info argument and reply types. The constructor hands arg,
 * result and listener to the superclass unchanged and keeps the creating HealthApiService in a
 * final field that this package can read.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.network.model.GetDietaryInfoArg;

/**
 * Typed request that sends a GetDietaryInfoArg and expects a GetDietaryInfoAck.
 */
class GetDietaryInfoRequest extends BaseRequestImpl<GetDietaryInfoArg, GetDietaryInfoAck> {

    final HealthApiService service;

    GetDietaryInfoRequest(HealthApiService service, GetDietaryInfoArg arg, GetDietaryInfoAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
