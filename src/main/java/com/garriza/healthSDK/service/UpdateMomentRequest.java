/*
 * Ties the generic request base to the update-moment argument and ack and keeps a
 * HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UpdateMomentAck;
import com.garriza.healthSDK.network.model.UpdateMomentArg;

/**
 * Typed request that sends a UpdateMomentArg and expects a UpdateMomentAck.
 */
class UpdateMomentRequest extends BaseRequestImpl<UpdateMomentArg, UpdateMomentAck> {

    final HealthApiService service;

    UpdateMomentRequest(HealthApiService service, UpdateMomentArg arg, UpdateMomentAck result,
            AckCallback listener) {
        // Java requires this first, so service is null while the base constructor runs.
        super(arg, result, listener);
        this.service = service;
    }
}
