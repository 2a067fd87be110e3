/*
 * Pairs GetMessageCountArg with its GetMessageCountAck reply over BaseRequestImpl; the constructor
 * forwards argument, result and callback and keeps the HealthApiService in service.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.network.model.GetMessageCountArg;

class GetMessageCountRequest extends BaseRequestImpl<GetMessageCountArg, GetMessageCountAck> {

    final HealthApiService service;

    GetMessageCountRequest(HealthApiService service, GetMessageCountArg arg, GetMessageCountAck result,
                           AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
