/*
 * Pairs GetSuggestArg, whose name lacks List, with GetSuggestListAck on the generic request base
 * and keeps a HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetSuggestListAck;
import com.garriza.healthSDK.network.model.GetSuggestArg;

/**
 * Typed request that sends a GetSuggestArg and expects a GetSuggestListAck.
 */
class GetSuggestListRequest extends BaseRequestImpl<GetSuggestArg, GetSuggestListAck> {

    final HealthApiService service;

    GetSuggestListRequest(HealthApiService service, GetSuggestArg arg, GetSuggestListAck result,
            AckCallback listener) {
        super(arg, result, listener);
        // Assigned after super, since Java permits no statement before it.
        this.service = service;
    }
}
