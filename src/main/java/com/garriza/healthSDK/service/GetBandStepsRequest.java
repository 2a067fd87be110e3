/*
 * Binds BaseRequestImpl to the band-steps argument and reply types. The constructor forwards arg,
 * result and listener to the superclass unchanged and stores the creating HealthApiService in a
 * final, package-private field.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetBandStepsAck;
import com.garriza.healthSDK.network.model.GetBandStepsArg;

/**
 * Typed request that sends a GetBandStepsArg and expects a GetBandStepsAck.
 */
class GetBandStepsRequest extends BaseRequestImpl<GetBandStepsArg, GetBandStepsAck> {

    final HealthApiService service;

    GetBandStepsRequest(HealthApiService service, GetBandStepsArg arg, GetBandStepsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
