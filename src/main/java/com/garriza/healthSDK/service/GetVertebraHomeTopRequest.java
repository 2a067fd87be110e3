/*
 * Narrows the generic request base to the vertebra home-top argument and ack, and holds the
 * HealthApiService that made it.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopArg;

/**
 * Typed request that sends a GetVertebraHomeTopArg and expects a GetVertebraHomeTopAck.
 */
class GetVertebraHomeTopRequest extends BaseRequestImpl<GetVertebraHomeTopArg, GetVertebraHomeTopAck> {

    final HealthApiService service;

    /**
     * Argument, ack instance and listener go to the base unchanged, with no null check here.
     */
    GetVertebraHomeTopRequest(HealthApiService service, GetVertebraHomeTopArg arg, GetVertebraHomeTopAck result,
            AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
