/*
 * BaseRequestImpl typed for VerifyArg and VerifyAck; the constructor forwards argument, result and
 * callback to the base and keeps the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.network.model.VerifyArg;

class VerifyRequest extends BaseRequestImpl<VerifyArg, VerifyAck> {

    final HealthApiService service;

    VerifyRequest(HealthApiService service, VerifyArg arg, VerifyAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
