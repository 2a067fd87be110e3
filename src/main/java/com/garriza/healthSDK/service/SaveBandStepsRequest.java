/*
 * Narrows the generic request base to the save-band-steps argument and ack and stores the caller's
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveBandStepsAck;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;

/**
 * Typed request that sends a SaveBandStepsArg and expects a SaveBandStepsAck.
 */
class SaveBandStepsRequest extends BaseRequestImpl<SaveBandStepsArg, SaveBandStepsAck> {

    final HealthApiService service;

    /**
     * The listener is a raw AckCallback, unchecked against SaveBandStepsAck at compile time.
     */
    SaveBandStepsRequest(HealthApiService service, SaveBandStepsArg arg, SaveBandStepsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
