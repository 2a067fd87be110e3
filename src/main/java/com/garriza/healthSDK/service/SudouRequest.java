/*
 * Pairs SudouArg with its SudouAck reply over BaseRequestImpl; the constructor forwards argument,
 * result and callback and stores the given HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.SudouAck;
import com.garriza.healthSDK.network.model.SudouArg;

class SudouRequest extends BaseRequestImpl<SudouArg, SudouAck> {

    final HealthApiService service;

    SudouRequest(HealthApiService service, SudouArg arg, SudouAck result,
                 AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
