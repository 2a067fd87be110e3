/*
 * A request pairing CancelFollowArg with CancelFollowAck; argument, result and callback go to
 * BaseRequestImpl, and the final service field keeps the HealthApiService passed in.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.CancelFollowAck;
import com.garriza.healthSDK.network.model.CancelFollowArg;

class CancelFollowRequest extends BaseRequestImpl<CancelFollowArg, CancelFollowAck> {

    final HealthApiService service;

    CancelFollowRequest(HealthApiService service, CancelFollowArg arg, CancelFollowAck result,
                        AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
