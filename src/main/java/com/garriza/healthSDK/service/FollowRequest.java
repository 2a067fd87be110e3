/*
 * A BaseRequestImpl typed for FollowArg and FollowAck; argument, result and callback go to the
 * base class, and the HealthApiService is stored.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.FollowAck;
import com.garriza.healthSDK.network.model.FollowArg;

class FollowRequest extends BaseRequestImpl<FollowArg, FollowAck> {

    final HealthApiService service;

    FollowRequest(HealthApiService service, FollowArg arg, FollowAck result,
                  AckCallback listener) {
        super(arg, result, listener);
        this.service = service;
    }
}
