/*
 * Specialises the generic request base for unlocking a scheme stage and stores the
 * HealthApiService that created it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.UnlockSchemeStageAck;
import com.garriza.healthSDK.network.model.UnlockSchemeStageArg;

/**
 * Typed request that sends a UnlockSchemeStageArg and expects a UnlockSchemeStageAck.
 */
class UnlockSchemeStageRequest extends BaseRequestImpl<UnlockSchemeStageArg, UnlockSchemeStageAck> {

    /**
     * Never handed to the base; it exists only on this subclass.
     */
    final HealthApiService service;

    UnlockSchemeStageRequest(HealthApiService service, UnlockSchemeStageArg arg, UnlockSchemeStageAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
