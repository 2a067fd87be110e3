/*
 * Pairs NoticeArg with its NoticeAck reply as a BaseRequestImpl; argument, result and callback go
 * to the base, and service holds the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.NoticeAck;
import com.garriza.healthSDK.network.model.NoticeArg;

class NoticeRequest extends BaseRequestImpl<NoticeArg, NoticeAck> {

    final HealthApiService service;

    NoticeRequest(HealthApiService service, NoticeArg arg, NoticeAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
