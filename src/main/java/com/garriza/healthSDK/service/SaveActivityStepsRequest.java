/*
 * Ties the generic request base to the save-activity-steps argument and ack, plus the
 * HealthApiService it came from.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SaveActivityStepsAck;
import com.garriza.healthSDK.network.model.SaveActivityStepsArg;

/**
 * Typed request that sends a SaveActivityStepsArg and expects a SaveActivityStepsAck.
 */
class SaveActivityStepsRequest extends BaseRequestImpl<SaveActivityStepsArg, SaveActivityStepsAck> {

    final HealthApiService service;

    /**
     * Java requires super first, so service is still null while the base constructor runs.
     */
    SaveActivityStepsRequest(HealthApiService service, SaveActivityStepsArg arg, SaveActivityStepsAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
