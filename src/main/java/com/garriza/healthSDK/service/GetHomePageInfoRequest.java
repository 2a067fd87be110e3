/*
 * Pairs GetHomePageInfoArg with GetHomePageInfoAck; argument, result and callback go to
 * BaseRequestImpl, and the final service field keeps the given HealthApiService.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.GetHomePageInfoAck;
import com.garriza.healthSDK.network.model.GetHomePageInfoArg;

class GetHomePageInfoRequest extends BaseRequestImpl<GetHomePageInfoArg, GetHomePageInfoAck> {

    final HealthApiService service;

    GetHomePageInfoRequest(HealthApiService service, GetHomePageInfoArg arg, GetHomePageInfoAck result,
                           AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
